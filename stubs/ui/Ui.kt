// Compose ui's alignments and modifiers under the names the merged lazy-layout code uses.
package ui

import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val TopStart = androidx.compose.ui.Alignment.TopStart
}

object Modifiers {
    @JvmField val Empty: Modifier = androidx.compose.ui.Modifier
}
