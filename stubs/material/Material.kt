// Compose material3's theme pieces under the names app.ui.theme's Java code uses: small holders of
// the real ColorScheme / Shapes / Typography (Java can't call material3's mangled builders), and
// MaterialTheme in the compiled argument form, handing all on to the real MaterialTheme.
package material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import text.TextStyle

class ColorScheme(@JvmField val real: androidx.compose.material3.ColorScheme)

object ColorSchemeKt {
    /** lightColorScheme with the six colours its mask leaves set: primary, onPrimary, background, onBackground, surface, onSurface. */
    @JvmStatic
    fun lightColorScheme(primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, mask: Int) =
        ColorScheme(lightColorScheme(primary = c(primary), onPrimary = c(onPrimary), background = c(background),
            onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface)))

    private fun c(value: Long) = Color(value.toULong())
}

/** Shapes(small, medium, large, mask): extra small and extra large stay at their defaults. */
class Shapes(small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape, mask: Int) {
    @JvmField val real = androidx.compose.material3.Shapes(small = small, medium = medium, large = large)
}

class Typography(
    displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle, headlineLarge: TextStyle,
    headlineMedium: TextStyle, headlineSmall: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle,
    titleSmall: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle,
    labelMedium: TextStyle, labelSmall: TextStyle
) {
    @JvmField val real = androidx.compose.material3.Typography(
        displayLarge.real, displayMedium.real, displaySmall.real, headlineLarge.real, headlineMedium.real,
        headlineSmall.real, titleLarge.real, titleMedium.real, titleSmall.real, bodyLarge.real, bodyMedium.real,
        bodySmall.real, labelLarge.real, labelMedium.real, labelSmall.real
    )
}

object MaterialThemeKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MaterialTheme(colors: ColorScheme, shapes: Shapes, typography: Typography, content: Function2<*, *, *>,
                      composer: Composer, changed: Int, mask: Int) {
        // The caller's changed and mask flags are dropped and 0 is passed on instead, so Compose
        // checks every argument itself. The compiled MaterialTheme uses changed to skip work and
        // mask to pick defaulted arguments.
        val theme: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.MaterialTheme(colors.real, shapes.real, typography.real) {
                (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }
        }
        (theme as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** Compose material3's swipeable (anchored draggable) state under the tree's name. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal typealias SwipeableState = androidx.compose.material3.AnchoredDraggableState<Any?>

/** The launched settle of a swipe at the given velocity. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SettleLambda(val state: SwipeableState, val velocity: Float, val completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = state.settle(velocity)
}

/** Runs the callback once the settle has ended, for any reason (kind 1). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SettleCompletion(val state: SwipeableState, val callback: () -> Unit, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = callback()
}
