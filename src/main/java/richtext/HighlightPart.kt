/*
 * Builds an annotated string of the whole text and styles only the first match of part.
 */
package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/** The text with the first occurrence of part in the given style. */
fun highlightPart(text: String, part: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(text)
    val start = text.indexOf(part)
    // An empty part or no match leaves the text unstyled; for example, "ab ab" with "ab" styles 0
    // to 2 only.
    if (start >= 0 && part.isNotEmpty()) addStyle(style, start, start + part.length)
}
