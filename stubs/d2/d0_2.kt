// Compose ui-text's FontWeight under its shrunk name.
package d2

import androidx.compose.ui.text.font.FontWeight

typealias d0_2 = FontWeight

val FontWeight.Companion.j: FontWeight get() = SemiBold
