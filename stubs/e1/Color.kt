// Compose ui-graphics' Color constants as packed longs under shrunk names; o0_2 a SolidColor brush; i_2 toComposePathEffect.
package e1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.asAndroidBitmap

val Color.Companion.c: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = White.value.toLong()
val Color.Companion.f: Long get() = Transparent.value.toLong()

/** A Compose PathEffect over an Android one. */
fun i_2(effect: android.graphics.PathEffect) = effect.toComposePathEffect()

fun o0_2(color: Long) = SolidColor(Color(color.toULong()))

/** b: Black as a packed long; b(color, alpha) the colour with that alpha. */
val Color.Companion.b: Long get() = Black.value.toLong()
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** a(color, space): the packed colour converted to that colour space; h/g/e/d its red, green, blue, alpha. */
fun Color.Companion.a(color: Long, space: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
    Color(color.toULong()).convert(space).value.toLong()
fun Color.Companion.h(color: Long): Float = Color(color.toULong()).red
fun Color.Companion.g(color: Long): Float = Color(color.toULong()).green
fun Color.Companion.e(color: Long): Float = Color(color.toULong()).blue
fun Color.Companion.d(color: Long): Float = Color(color.toULong()).alpha
val Color.a: Long get() = value.toLong()

val androidx.compose.ui.graphics.TransformOrigin.a: Long get() = packedValue
// ImageBitmap (ImageBitmap), and AndroidImageBitmap (ImageBitmap; internal in ui-graphics, so the same type here)
// whose field a is the Android bitmap; ColorFilter (ColorFilter).
val androidx.compose.ui.graphics.ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()
