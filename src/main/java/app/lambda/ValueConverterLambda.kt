package app.lambda

import e1.q0_2
import e1.a
import e1.d
import e1.e
import e1.g
import e1.h
import t.a
import t.b
import t.q1_2
import t.r1_2

// Value converter — vector conversions, offsets and animation specs.
class ValueConverterLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val zero = kotlin.jvm.internal.l_2.b(0, 0)
        when (kind) {
            0 -> return p1 as Boolean
            1 -> {
                // t.s_2 takes alpha first, followed by red, green and blue.
                val converted = e1.s_2.a((p1 as e1.s_2).a, f1.e_2.t)
                val red = e1.s_2.h(converted)
                val green = e1.s_2.g(converted)
                val blue = e1.s_2.e(converted)
                val alpha = e1.s_2.d(converted)
                return t.s_2(alpha, red, green, blue)
            }
            2 -> {
                val colorSpace = p1 as f1.d_2
                val toVector = COLOR_TO_VECTOR
                val fromVector = q.v_2(colorSpace, 1)
                val converters = r1_2.a
                return q1_2(toVector, fromVector)
            }
            3 -> {
                // x is taken from the high 32 bits and y from the low 32 bits, the inverse of kind
                // 4.
                val packed = (p1 as q0_2).a
                return t.q_2(Float.intBitsToFloat((packed shr 32).toInt()),
                        Float.intBitsToFloat((0xFFFFFFFFL and packed).toInt()))
            }
            4 -> {
                val point = p1 as t.q_2
                val x = point.a
                val y = point.b
                val high = java.lang.Float.floatToRawIntBits(x).toLong()
                // Masking stops a negative y's sign bits from overwriting x in the high half. For
                // example, x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) pack to
                // 0x3F80000040000000.
                val packed = (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(y).toLong()) or (high shl 32)
                return q0_2(packed)
            }
            5 -> return if (kind == 5) t.e_2.q(0.0f, null, 7) else androidx.compose.animation.b
            6, 7 -> return l2.j_2(zero)
            else -> return if (kind == 5) t.e_2.q(0.0f, null, 7) else androidx.compose.animation.b
        }
    }

    /**
     * These instances are shared, and each one keeps a fixed kind.
     */
    companion object {
        @JvmField val BOOLEAN_IDENTITY = ValueConverterLambda(0)
        @JvmField val COLOR_TO_VECTOR = ValueConverterLambda(1)
        @JvmField val COLOR_CONVERTER = ValueConverterLambda(2)
        @JvmField val INITIAL_ZERO = ValueConverterLambda(6)
        @JvmField val TARGET_ZERO = ValueConverterLambda(7)
        @JvmField val DEFAULT_SPEC = ValueConverterLambda(8)
    }
}
