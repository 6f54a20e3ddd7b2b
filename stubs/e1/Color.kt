// Compose ui-graphics' Color under its shrunk name, constants as packed longs.
package e1

import androidx.compose.ui.graphics.Color

typealias s_2 = Color

val Color.Companion.c: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = White.value.toLong()
