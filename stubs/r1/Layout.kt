// Compose ui's MeasureScope and Measurable members under shrunk names: y = isLookingAhead, G = layout,
// H = measure; a Placeable's a/b are its width and height.
package r1

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun MeasureScope.y(): Boolean = isLookingAhead

@Suppress("UNCHECKED_CAST")
fun MeasureScope.G(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>) =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement as Placeable.PlacementScope.() -> Unit)

fun Measurable.H(constraints: Constraints): Placeable = measure(constraints)
val Placeable.a: Int get() = width
val Placeable.b: Int get() = height
