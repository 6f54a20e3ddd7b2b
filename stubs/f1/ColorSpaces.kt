// Compose ui-graphics' ColorSpaces (t = Oklab, the space colours animate in) under a shrunk name.
package f1

import androidx.compose.ui.graphics.colorspace.ColorSpaces

object e_2 {
    @JvmField val t = ColorSpaces.Oklab
}
