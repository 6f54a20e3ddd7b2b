/*
 * Sets only alpha on the layer scope and leaves the scope's other layer properties as they are.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphics layer block: kind 4 takes its alpha from [alphaProvider] at each draw. */
class AlphaLayerBlock(val kind: Int, val alphaProvider: () -> Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alphaProvider()
    }
}
