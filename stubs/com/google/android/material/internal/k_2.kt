// A shrinker's merge of static helpers placed under material's package; v is the stdlib's
// Float.roundToInt (kotlin.math.MathKt).
package com.google.android.material.internal

import kotlin.math.roundToInt

object k_2 {
    @JvmStatic
    fun v(value: Float): Int = value.roundToInt()
}
