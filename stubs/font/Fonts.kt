// Compose ui-text's font types as app.ui.theme's Java code names them: holders of the real
// FontWeight, resource Font and font family.
package font

import androidx.compose.ui.text.font.FontFamily

class FontWeight(@JvmField val real: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField val extraLight = FontWeight(androidx.compose.ui.text.font.FontWeight.ExtraLight)
        @JvmField val light = FontWeight(androidx.compose.ui.text.font.FontWeight.Light)
        @JvmField val normal = FontWeight(androidx.compose.ui.text.font.FontWeight.Normal)
        @JvmField val medium = FontWeight(androidx.compose.ui.text.font.FontWeight.Medium)
        @JvmField val semiBold = FontWeight(androidx.compose.ui.text.font.FontWeight.SemiBold)
        @JvmField val bold = FontWeight(androidx.compose.ui.text.font.FontWeight.Bold)
        @JvmField val extraBold = FontWeight(androidx.compose.ui.text.font.FontWeight.ExtraBold)
    }
}

class Font(@JvmField val real: androidx.compose.ui.text.font.Font) {
    companion object {
        @JvmStatic fun of(resId: Int, weight: FontWeight) = Font(androidx.compose.ui.text.font.Font(resId, weight.real))
    }
}

/**
 * Unlike Compose's FontListFontFamily, this holder is not itself a FontFamily; code must pass
 * real, the family built from the fonts.
 */
class FontListFontFamily(fonts: List<Font>) {
    @JvmField val real = FontFamily(fonts.map { it.real })
}
