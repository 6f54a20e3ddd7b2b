/*
 * Each value turns one ThemeColors entry into a Compose Color through toULong, so the close button
 * and unselected cards share neutral.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the plan sheet and its cards, from ThemeColors' palette.
val CloseButtonBackground = Color(ThemeColors.neutral.toULong())
val MutedText = Color(ThemeColors.muted.toULong())
val SelectedColor = Color(ThemeColors.primary.toULong())
val UnselectedColor = Color(ThemeColors.neutral.toULong())
