// Compose ui-graphics' reusable layer scope and transform origin under the tree's names, and a
// transform origin made from the packed form the merged lambdas pass around.
package graphics

internal typealias ReusableGraphicsLayerScope = androidx.compose.ui.graphics.ReusableGraphicsLayerScope
typealias TransformOrigin = androidx.compose.ui.graphics.TransformOrigin

/** A TransformOrigin from its packed value (x fraction in the high 32 bits), or the origin itself. */
fun TransformOrigin(origin: Any): TransformOrigin =
    if (origin is Long) androidx.compose.ui.graphics.TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
    else origin as TransformOrigin
