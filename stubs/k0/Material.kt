// Compose material3 under the shrunk names the compiled-form composables use: ColorScheme and
// Typography members, g1_2.a Icon, l3_2.b Text, c3_2 Surface (a plain, b clickable), d0_2.b TopAppBar,
// n1_2.f TopAppBarDefaults.topAppBarColors. Icon and Text take the compiled argument form
// (colours and sizes as packed longs, then composer, change flags and the mask of defaulted
// arguments) and hand on to the real composables.
package k0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import m0.call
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

val ColorScheme.o: Long get() = onBackground.value.toLong()
val Typography.g: TextStyle get() = titleLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.h: TextStyle get() = titleMedium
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

/** A disposable effect's result that has nothing to undo. */
class f3_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

object g1_2 {
    /**
     * Like every wrapper in this file, it ignores changed and changed1: run always calls the block
     * with change flags 0. The real composable therefore compares every argument itself instead of
     * trusting the caller's flags.
     */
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

@Suppress("UNCHECKED_CAST")
private fun content(block: Any): @Composable () -> Unit = { (block as (Composer, Int) -> Unit)(currentComposer, 0) }

private fun colorOr(mask: Int, bit: Int, value: Long, default: Color) = if (mask.has(bit)) default else Color(value.toULong())

object c3_2 {
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int) = run(composer) {
        val surface = colorOr(mask, 2, color, MaterialTheme.colorScheme.surface)
        Surface(modifier ?: Modifier, shape ?: RectangleShape, surface, colorOr(mask, 3, contentColor, contentColorFor(surface)),
            if (mask.has(4)) 0.dp else tonalElevation.dp, if (mask.has(5)) 0.dp else shadowElevation.dp, border, content(content))
    }

    // interactionSource is taken but never passed to Surface, so a caller's source sees no press,
    // focus or hover from this surface, unlike material3's clickable Surface, which emits them
    // there.
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
          shadowElevation: Float, border: BorderStroke?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) = run(composer) {
        val surface = colorOr(mask, 4, color, MaterialTheme.colorScheme.surface)
        @Suppress("UNCHECKED_CAST")
        Surface(onClick as () -> Unit, modifier ?: Modifier, mask.has(2) || enabled, shape ?: RectangleShape, surface,
            colorOr(mask, 5, contentColor, contentColorFor(surface)), if (mask.has(6)) 0.dp else tonalElevation.dp,
            if (mask.has(7)) 0.dp else shadowElevation.dp, border, content = content(content))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object d0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, windowInsets: WindowInsets?, colors: Any?,
          composer: Composer, changed: Int, mask: Int) = run(composer) {
        TopAppBar(content(title), modifier ?: Modifier, if (navigationIcon == null) ({}) else content(navigationIcon),
            { (actions as ComposableLambda?)?.invoke(this, currentComposer, 0) },
            windowInsets ?: TopAppBarDefaults.windowInsets, colors as TopAppBarColors? ?: TopAppBarDefaults.topAppBarColors())
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object n1_2 {
    @JvmStatic
    fun f(containerColor: Long, composer: Composer): Any =
        composer.call { TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())) }
}

/** ButtonDefaults.buttonColors(containerColor). */
object j0_2 {
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): Any =
        composer.call { androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
}
