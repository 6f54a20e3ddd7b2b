// Compose ui's ContentScale.Fit under a shrunk name (k_2.b).
package r1

import androidx.compose.ui.layout.ContentScale

object k_2 {
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
