// Compose ui's ContentScale under its shrunk names: l_2 the type, k_2.b ContentScale.Fit.
package r1

import androidx.compose.ui.layout.ContentScale

typealias l_2 = ContentScale

object k_2 {
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
