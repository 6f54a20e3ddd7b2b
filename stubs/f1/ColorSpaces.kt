// Compose ui-graphics' ColorSpace and ColorSpaces (t = Oklab, the space colours animate in) under shrunk names.
package f1

import androidx.compose.ui.graphics.colorspace.ColorSpaces

typealias d_2 = androidx.compose.ui.graphics.colorspace.ColorSpace

object e_2 {
    @JvmField val t = ColorSpaces.Oklab
}
