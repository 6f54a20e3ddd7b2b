// Compose foundation-layout's Box (a) and padding modifiers under a shrunk name (dp values; the last argument
// is the mask of arguments left at their default of 0).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import m0.call
import androidx.compose.ui.unit.dp

object a_2 {
    /** Box(modifier, contentAlignment, propagateMinConstraints, content) with the composer passed by hand. */
    @JvmStatic
    fun a(modifier: Modifier, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Box(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints) {
                (content as ComposableLambda).invoke(this, currentComposer, 0)
            }
        }

    @JvmStatic
    fun o(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun q(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun s(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp
        )

    @JvmStatic
    fun n(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Spacer(modifier) with the composer passed by hand. */
    @JvmStatic
    fun c(modifier: Modifier, composer: androidx.compose.runtime.Composer) = composer.call { Spacer(modifier) }
}
