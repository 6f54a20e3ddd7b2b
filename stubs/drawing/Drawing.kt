// Compose ui-graphics' DrawScope types under the tree's names; DrawScopeHelpers.drawRect is the
// compiled form of DrawScope.drawRect(brush, topLeft, size, alpha, style) with its defaults mask.
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Fill

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

object DrawScopeHelpers {
    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawRect(
            brush, if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
            if (mask and 4 != 0) scope.size else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
            if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0 || style == null) Fill else style
        )
}
