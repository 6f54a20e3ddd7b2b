// Compose's IntOffset / IntSize under the names the merged animation code uses: invoke builds one
// from a packed pair (x in the high 32 bits).
package geometry

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object IntOffsetVectorConverter {
    operator fun invoke(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
}

object IntSizeVectorConverter {
    operator fun invoke(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())
}
