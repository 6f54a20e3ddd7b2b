// Compose's Color.White / Color.Black as packed longs for Java code.
package graphics

import androidx.compose.ui.graphics.Color

object StandardColors {
    @JvmField val white = Color.White.value.toLong()
    @JvmField val black = Color.Black.value.toLong()
}
