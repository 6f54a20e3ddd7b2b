// Compose ui's layout placement types under the tree's names.
package placement

typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** PlacementScope.placeWithLayer with the placeable passed first, as the merged lambdas call it. */
fun PlacementScope.placeWithLayer(placeable: Placeable, x: Int, y: Int, zIndex: Float, layerBlock: (Any?) -> Unit) =
    placeable.placeWithLayer(x, y, zIndex, layerBlock)
