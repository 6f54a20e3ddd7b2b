// Compose ui-text's FontWeight constants, FontStyle and FontSynthesis under shrunk names.
package d2

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.j: FontWeight get() = SemiBold
val FontWeight.Companion.g: FontWeight get() = Normal

/** FontStyle and FontSynthesis from their values; a = the value. */
fun z_2(value: Int) = androidx.compose.ui.text.font.FontStyle(value)
fun a0_2(value: Int) = androidx.compose.ui.text.font.FontSynthesis(value)
val androidx.compose.ui.text.font.FontStyle.a: Int get() = value
val androidx.compose.ui.text.font.FontSynthesis.a: Int get() = value
