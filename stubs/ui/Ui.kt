// Compose ui's Modifier under the name the merged lazy-layout code uses.
package ui

typealias Modifier = androidx.compose.ui.Modifier

object Alignments {
    @JvmField val TopStart = androidx.compose.ui.Alignment.TopStart
}

object Modifiers {
    @JvmField val Empty: Modifier = androidx.compose.ui.Modifier
}
