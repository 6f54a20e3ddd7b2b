// Compose ui-graphics' Modifier.graphicsLayer in the compiled argument form: scaleX, scaleY,
// alpha, translationX, translationY, shape, clip, then the mask of defaulted arguments (bits 0-4
// the floats, bit 11 shape, bit 12 clip); h the graphicsLayer of a block; c a Color packed as a long.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun i(modifier: Modifier?, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
          shape: Shape?, clip: Boolean, mask: Int): Modifier {
        fun f(bit: Int, value: Float, default: Float) = if (mask and (1 shl bit) != 0) default else value
        return (modifier ?: Modifier).graphicsLayer(
            scaleX = f(0, scaleX, 1f), scaleY = f(1, scaleY, 1f), alpha = f(2, alpha, 1f),
            translationX = f(3, translationX, 0f), translationY = f(4, translationY, 0f),
            shape = if (mask and (1 shl 11) != 0 || shape == null) RectangleShape else shape,
            clip = mask and (1 shl 12) == 0 && clip
        )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(modifier: Modifier?, block: Function1<*, *>): Modifier = (modifier ?: Modifier).graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
