// Compose ui-graphics' DrawScope and Stroke under shrunk names: DrawScope.k draws a round rect's outline, j_2 makes a
// Stroke (the last argument is the mask of arguments left at their defaults).
package g1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun DrawScope.Companion.k(scope: DrawScope, color: Long, cornerRadius: CornerRadius, style: Stroke) =
    scope.drawRoundRect(Color(color.toULong()), cornerRadius = cornerRadius, style = style)

fun j_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int) = Stroke(
    width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, when (if (mask and 4 != 0) 0 else cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    when (if (mask and 8 != 0) 0 else join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }, pathEffect
)
