// Compose ui-graphics' Color.White under its shrunk name Color.c (as in stubs/e1/Color.kt), as a
// Color for this package's Text colours.
package app.onboarding

import androidx.compose.ui.graphics.Color

val Color.Companion.c: Color get() = White
