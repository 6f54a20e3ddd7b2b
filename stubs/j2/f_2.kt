// Compose ui-text's TextAlign from its value (3 = Center) under a shrunk name.
package j2

import androidx.compose.ui.text.style.TextAlign

fun f_2(value: Int): TextAlign = TextAlign(value)
