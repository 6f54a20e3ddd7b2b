// Compose runtime/ui helpers under a shrunk name: O = Updater.set, E = Composer.materialize.
package vg

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object m_2 {
    @JvmStatic
    fun <T, V> O(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun E(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
