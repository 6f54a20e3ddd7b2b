/*
 * Draws a dashed outline in two stages. A non-zero variant receives a CacheDrawScope, and a
 * variant 0 drawer with the same fields does the per-draw work on a DrawScope. The DashPathEffect
 * always uses fixed intervals of 10 on and 10 off. dashLength goes to g1.j_2, and gapLength sets
 * both radii of the CornerRadius.
 */
package app.dradelin

import android.graphics.DashPathEffect
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import b1.b
import g1.k

class DashedLineDrawer(
    val dashLength: Float,
    val gapLength: Float,
    val color: Long,
    val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = receiver as DrawScope
                val pathEffect = e1.i_2(DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f))
                val stroke = g1.j_2(dashLength, 0.0f, 0, 0, pathEffect, 14)
                val offset = CornerRadius(gapLength, gapLength)
                DrawScope.k(scope, color, offset, stroke)
                return Unit
            }
            else -> {
                val cache = receiver as CacheDrawScope
                val callback = t.d1_2(5, DashedLineDrawer(dashLength, gapLength, color, 0))
                val result = b1.g_2()
                result.a = callback
                // The same object is stored on the cache scope and also returned.
                cache.b = result
                return result
            }
        }
    }
}
