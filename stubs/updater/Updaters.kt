// Compose runtime's Updater.set under the tree's name (as vg.m_2.O).
package updater

import androidx.compose.runtime.Composer

object Updaters {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = vg.m_2.O(composer, value, block)
}
