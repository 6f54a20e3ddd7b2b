// Compose animation's colour converter, vector-to-colour side, under its shrunk name: hands on to
// Color.VectorConverter(colorSpace).
package q

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.VectorConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

class v_2(val colorSpace: ColorSpace, val kind: Int) : Function1<AnimationVector4D, Color> {
    override fun invoke(vector: AnimationVector4D): Color = Color.VectorConverter(colorSpace).convertFromVector(vector)
}
