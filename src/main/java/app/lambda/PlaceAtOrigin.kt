/*
 * Places a measured child at its parent's top-left corner.
 */
package app.lambda

import androidx.compose.ui.layout.Placeable

/** A layout's placement block: puts the measured child at offset 0 (kind tells the call sites apart). */
class PlaceAtOrigin(@JvmField val kind: Int, @JvmField val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    /**
     * place does not mirror the position in right-to-left layouts.
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}
