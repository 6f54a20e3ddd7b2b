// Compose foundation's BorderStroke under its shrunk name: a width in dp and a brush.
package u

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

typealias w_2 = BorderStroke

fun w_2(width: Number, brush: Brush) = BorderStroke(width.toFloat().dp, brush)
