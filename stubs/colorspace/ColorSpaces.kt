// Compose's color space pieces under the names the merged ActionDispatcher uses: a transfer function,
// and the sRGB white point (D65), handing on to the served Compose graphics Illuminant.
package colorspace

import androidx.compose.ui.graphics.colorspace.Illuminant

fun interface TransferFunction { fun transfer(d: Double): Double }

object ColorSpaceConstants { @JvmField val WHITE_POINT: FloatArray = Illuminant.D65.toXyz() }
