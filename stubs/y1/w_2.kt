// Compose ui-text's SpanStyle under its shrunk name: f fontFamily, c fontWeight, d fontStyle, e fontSynthesis.
package y1

import androidx.compose.ui.text.SpanStyle

typealias w_2 = SpanStyle

val SpanStyle.f get() = fontFamily
val SpanStyle.c get() = fontWeight
val SpanStyle.d get() = fontStyle
val SpanStyle.e get() = fontSynthesis
