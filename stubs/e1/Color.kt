// Compose ui-graphics' Color under its shrunk name, constants as packed longs; o0_2 a SolidColor brush; i_2 toComposePathEffect.
package e1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toComposePathEffect

typealias s_2 = Color

val Color.Companion.c: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = White.value.toLong()
val Color.Companion.f: Long get() = Transparent.value.toLong()

/** A Compose PathEffect over an Android one. */
fun i_2(effect: android.graphics.PathEffect) = effect.toComposePathEffect()

fun o0_2(color: Long) = SolidColor(Color(color.toULong()))
