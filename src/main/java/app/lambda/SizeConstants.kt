package app.lambda

import androidx.compose.ui.util.packInts

/**
 * Holds no state. The class exists for its companion constant.
 */
abstract class SizeConstants {
    companion object {
        // Packed size with both dimensions set to Int.MIN_VALUE
        @JvmField
        val UNSPECIFIED_SIZE: Long = packInts(Int.MIN_VALUE, Int.MIN_VALUE)
    }
}
