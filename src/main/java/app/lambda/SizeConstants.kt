package app.lambda

/**
 * Holds no state. The class exists for its companion constant.
 */
abstract class SizeConstants {
    companion object {
        // Packed size with both dimensions set to Int.MIN_VALUE
        @JvmField
        val UNSPECIFIED_SIZE: Long = kotlin.jvm.internal.l_2.b(Int.MIN_VALUE, Int.MIN_VALUE)
    }
}
