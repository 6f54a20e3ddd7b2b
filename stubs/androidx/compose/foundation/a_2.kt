// Compose foundation's Canvas (a) and background modifier under a shrunk name (colour as a packed long).
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import m0.call
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Canvas(modifier, onDraw) with the composer passed by hand. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call { Canvas(modifier ?: Modifier, onDraw as DrawScope.() -> Unit) }

    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
