// Compose ui-graphics' Color under its shrunk name, constants as packed longs; o0_2 a SolidColor brush.
package e1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap

typealias s_2 = Color

val Color.Companion.c: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = White.value.toLong()
val Color.Companion.f: Long get() = Transparent.value.toLong()

fun o0_2(color: Long) = SolidColor(Color(color.toULong()))

// ImageBitmap (a0_2), and AndroidImageBitmap (e_2; internal in ui-graphics, so the same type here)
// whose field a is the Android bitmap; ColorFilter (l_2).
typealias a0_2 = androidx.compose.ui.graphics.ImageBitmap
typealias e_2 = androidx.compose.ui.graphics.ImageBitmap
val androidx.compose.ui.graphics.ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()
typealias l_2 = androidx.compose.ui.graphics.ColorFilter
