// Compose ui's layout placement call under the tree's name.
package placement

import androidx.compose.ui.layout.Placeable

/** Placeable.PlacementScope.placeWithLayer with the placeable passed first, as the merged lambdas call it. */
fun Placeable.PlacementScope.placeWithLayer(placeable: Placeable, x: Int, y: Int, zIndex: Float, layerBlock: (Any?) -> Unit) =
    placeable.placeWithLayer(x, y, zIndex, layerBlock)
