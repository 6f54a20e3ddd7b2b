// Compose unit's sp values in their packed long form (unit type in bits 32-39, float in the low bits), as Java code uses them.
package common

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = sp(value.toDouble())
    @JvmStatic fun sp(value: Double): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        1L shl 32 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        2L shl 32 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
