/*
 * Two fixed ARGB colors that ThemeWrapper builds its color schemes from.
 */
package theme

import androidx.compose.ui.graphics.Color

// Values of app.ui.theme.ThemeColors: primary and secondary.
val AccentColor = Color(0xFF0051EE)
val OutlineColor = Color(0xFF252638)
