// Compose's snapshotFlow and IconButton under the shrunk package bn (which the shrinker
// merged into e0_2). Each hands on to the served library.
package bn

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object e0_2 {
    /** snapshotFlow: emits block's result each time the snapshot state it reads changes. */
    @JvmStatic
    fun <T> x(block: () -> T): Flow<T> = snapshotFlow(block)

    /** Compose material3's IconButton, merged here by the shrinker. */
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Function2<*, *, *>,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        k0.IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
