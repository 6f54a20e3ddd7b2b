// Compose ui's drag-and-drop hit test (private in the library): whether a position lies within a
// node's bounds in the root.
package hittest

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode

internal object HitTests {
    @JvmStatic
    fun containsPosition(target: Any, position: Offset): Boolean {
        val node = target as Modifier.Node
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutNode().coordinates
        if (!coordinates.isAttached) return false
        val origin = coordinates.positionInRoot()
        return position.x in origin.x..origin.x + coordinates.size.width &&
            position.y in origin.y..origin.y + coordinates.size.height
    }
}
