// Compose foundation's Canvas (a), Image (b) and background modifier under a shrunk name (colour as a packed long).
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import m0.call
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic
    fun b(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?,
          scale: androidx.compose.ui.layout.ContentScale?, alpha: Float, filter: androidx.compose.ui.graphics.ColorFilter?,
          composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) = composer.call {
        Image(painter, description, modifier ?: Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
            scale ?: androidx.compose.ui.layout.ContentScale.Fit, if (mask and 32 != 0) 1f else alpha, filter)
    }

    /** Canvas(modifier, onDraw) with the composer passed by hand. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call { Canvas(modifier ?: Modifier, onDraw as DrawScope.() -> Unit) }

    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
