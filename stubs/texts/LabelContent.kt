// The label that the merged lazy-layout code (LazyLayoutSlotContent, else branch) shows: the selected value between a
// prefix and a suffix, as one Text.
package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import m0.call

object LabelContent {
    @JvmStatic fun show(prefix: String, suffix: String, composer: Composer, value: Any?) = composer.call { Text("$prefix$value$suffix") }
}
