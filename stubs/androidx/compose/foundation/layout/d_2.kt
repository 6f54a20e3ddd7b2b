// Compose foundation-layout's size modifiers under a shrunk name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun h(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun a(width: Int, height: Int): Modifier = Modifier.size(width.dp, height.dp)

    @JvmStatic fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun f(modifier: Modifier?, width: Float, height: Float): Modifier = (modifier ?: Modifier).size(width.dp, height.dp)
}
