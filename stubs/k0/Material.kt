// Compose material3 under the shrunk names the decompiled composables use: r0_2 ColorScheme,
// n3_2 Typography, g1_2.a Icon, l3_2.b Text. Icon and Text take the compiled argument form
// (colours and sizes as packed longs, then composer, change flags and the mask of defaulted
// arguments) and hand on to the real composables.
package k0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias r0_2 = ColorScheme
typealias n3_2 = Typography

val ColorScheme.o: Long get() = onBackground.value.toLong()
val Typography.l: TextStyle get() = bodySmall
val Typography.o: TextStyle get() = labelSmall

/** Runs a composable block on a composer passed by hand. */
@Suppress("UNCHECKED_CAST")
internal fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** A TextUnit from its packed form: unit type in bits 32-39, float value in the low 32 bits. */
private fun tu(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    1L shl 32 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    2L shl 32 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

object g1_2 {
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        run(composer) {
            Icon(painter, description, modifier ?: Modifier, if (mask.has(3)) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()))
        }
}

object l3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, decoration: TextDecoration?, align: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = run(composer) {
        Text(
            text, modifier ?: Modifier, if (mask.has(2)) Color.Unspecified else Color(color.toULong()),
            if (mask.has(3)) TextUnit.Unspecified else tu(fontSize), fontStyle, fontWeight, fontFamily,
            if (mask.has(7)) TextUnit.Unspecified else tu(letterSpacing), decoration, align,
            if (mask.has(10)) TextUnit.Unspecified else tu(lineHeight),
            if (mask.has(11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            if (mask.has(12)) true else softWrap, if (mask.has(13)) Int.MAX_VALUE else maxLines,
            if (mask.has(14)) 1 else minLines, onTextLayout ?: {}, if (mask.has(16)) LocalTextStyle.current else style!!
        )
    }
}
