// Compose ui's Modifier.rotate under a shrunk name.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun f(degrees: Float): Modifier = Modifier.rotate(degrees)
}
