/*
 * Implements one-argument function with two behaviours chosen by mode. Mode 0 places a captured
 * Placeable at the sum of two packed offsets and runs a layer block. Any other mode draws the
 * node's content and then a brush rectangle over it.
 */
package app.lambda

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable
import drawing.DrawScopeHelpers
import kotlin.jvm.internal.Lambda
import node.LayoutNodeDrawScope
import placement.placeWithLayer

/**
 * In any mode other than 0, firstPacked and secondPacked are passed unchanged to drawRect.
 */
@Suppress("UNCHECKED_CAST")
class OffsetRangeLambda(
    val first: Any?,
    val second: Any?,
    val mode: Int,
    val firstPacked: Long,
    val secondPacked: Long,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                arg as Placeable.PlacementScope
                val placeable = first as Placeable
                // Example: an offset of x 10, y 5 plus an extra of x 2, y 3 places the child at
                // 12, 8. Each half is added separately.
                val offset = firstPacked
                val extra = secondPacked
                val layerBlock = second as (Any?) -> Unit
                // Both values are packed x/y pairs: high 32 bits x, low 32 bits y.
                arg.placeWithLayer(
                    placeable,
                    (offset shr 32).toInt() + (extra shr 32).toInt(),
                    (offset and 0xffffffffL).toInt() + (extra and 0xffffffffL).toInt(),
                    0.0f,
                    layerBlock,
                )
                return Unit
            }
            else -> {
                val scope = arg as DrawScope as LayoutNodeDrawScope
                // Content is drawn first, so the rectangle appears on top of it.
                scope.drawContent()
                DrawScopeHelpers.drawRect(scope, first as Brush, firstPacked, secondPacked, 0.0f, second as DrawStyle, 104)
                return Unit
            }
        }
    }
}
