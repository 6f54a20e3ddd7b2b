/*
 * Wraps the given content in MaterialTheme, with the color scheme chosen by dark.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import m0.call

object ThemeWrapper {
    /** The app's material theme (dark or light) around content, a (Composer, Int) -> Unit. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrap(dark: Boolean, content: Any, composer: Composer, changed: Int) = composer.call {
        // The dark scheme uses AccentColor as primary, white content on primary, and OutlineColor
        // for background and surface; the light scheme sets only primary.
        val scheme = if (dark) darkColorScheme(primary = AccentColor, onPrimary = Color.White, background = OutlineColor, surface = OutlineColor) else lightColorScheme(primary = AccentColor)
        // content is cast at run time and called with the current composer and zero flags, so
        // anything that is not such a lambda throws ClassCastException.
        MaterialTheme(scheme) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
    }
}
