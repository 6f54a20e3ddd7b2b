// Compose ui-text's TextStyle as app.ui.theme builds it from Java: size, weight, family, letter
// spacing and line height (sizes in packed TextUnit form); holds the real TextStyle.
package text

import font.FontListFontFamily
import font.FontWeight

class TextStyle(fontSize: Long, weight: FontWeight, family: FontListFontFamily, letterSpacing: Long, lineHeight: Long,
                unused1: Any?, unused2: Any?, mask: Int) {
    @JvmField val real = androidx.compose.ui.text.TextStyle(
        fontSize = common.TextUnits.unit(fontSize), fontWeight = weight.real, fontFamily = family.real,
        letterSpacing = common.TextUnits.unit(letterSpacing), lineHeight = common.TextUnits.unit(lineHeight)
    )
}
