// Compose ui-text's SpanStyle members under shrunk names: f fontFamily, c fontWeight, d fontStyle, e fontSynthesis.
package y1

import androidx.compose.ui.text.SpanStyle

val SpanStyle.f get() = fontFamily
val SpanStyle.c get() = fontWeight
val SpanStyle.d get() = fontStyle
val SpanStyle.e get() = fontSynthesis
