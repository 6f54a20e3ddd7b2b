/*
 * One Function1 class works as several small converters and factories, chosen by kind; the
 * companion holds shared instances for kinds 0, 1, 2, 6, 7 and 8. Kinds 3 and 4 are inverse
 * packings between a TransformOrigin's packed Long and an AnimationVector2D. Kind 1 converts a
 * Color to Oklab and returns its four components as a vector, and kinds 6 and 7 return a zero
 * IntSize.
 */
package app.lambda

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.packInts
import e1.a
import e1.d
import e1.e
import e1.g
import e1.h
import t.a
import t.b
import t.q1_2

// Value converter — vector conversions, offsets and animation specs.
class ValueConverterLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Both ints are 0, so the packed value is 0L and kinds 6 and 7 yield a 0 by 0 IntSize.
        val zero = packInts(0, 0)
        when (kind) {
            0 -> return p1 as Boolean
            1 -> {
                // AnimationVector4D takes alpha first, followed by red, green and blue.
                val converted = Color.a((p1 as Color).a, ColorSpaces.Oklab)
                val red = Color.h(converted)
                val green = Color.g(converted)
                val blue = Color.e(converted)
                val alpha = Color.d(converted)
                return AnimationVector4D(alpha, red, green, blue)
            }
            2 -> {
                val colorSpace = p1 as ColorSpace
                val toVector = COLOR_TO_VECTOR
                val fromVector = q.v_2(colorSpace, 1)
                val converters = Float.VectorConverter
                // Pairs the shared kind 1 instance, as the forward mapping, with a q.v_2 built for
                // the given color space.
                return q1_2(toVector, fromVector)
            }
            3 -> {
                val packed = (p1 as TransformOrigin).a
                // The high 32 bits become x and the low 32 bits become y, each reinterpreted as
                // float bits; packed 0x3F000000_3F800000 gives 0.5 and 1.0.
                return AnimationVector2D(Float.intBitsToFloat((packed shr 32).toInt()),
                        Float.intBitsToFloat((0xFFFFFFFFL and packed).toInt()))
            }
            4 -> {
                val point = p1 as AnimationVector2D
                val x = point.a
                val y = point.b
                val high = java.lang.Float.floatToRawIntBits(x).toLong()
                // The inverse of kind 3 puts x's bits in the high word; y's bits are masked to 32
                // bits so that a negative float's sign extension does not spill into the high
                // word.
                val packed = (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(y).toLong()) or (high shl 32)
                return TransformOrigin(packed)
            }
            5 -> return if (kind == 5) t.e_2.q(0.0f, null, 7) else androidx.compose.animation.offsetSpring
            6, 7 -> return IntSize(zero)
            else -> return if (kind == 5) t.e_2.q(0.0f, null, 7) else androidx.compose.animation.offsetSpring
        }
    }

    companion object {
        @JvmField val BOOLEAN_IDENTITY = ValueConverterLambda(0)
        @JvmField val COLOR_TO_VECTOR = ValueConverterLambda(1)
        @JvmField val COLOR_CONVERTER = ValueConverterLambda(2)
        @JvmField val INITIAL_ZERO = ValueConverterLambda(6)
        @JvmField val TARGET_ZERO = ValueConverterLambda(7)
        @JvmField val DEFAULT_SPEC = ValueConverterLambda(8)
    }
}
