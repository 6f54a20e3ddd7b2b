// Compose ui's drag-and-drop manager under its shrunk name, and its set of interested nodes
// (read as b, in app.lambda).
package androidx.compose.ui.platform

import androidx.compose.ui.draganddrop.DragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropModifierNode

internal typealias q1_2 = DragAndDropManager

/** The manager's interested nodes: add registers a node's interest, contains asks for it. */
internal class InterestedNodes(private val manager: DragAndDropManager) {
    fun add(node: Any?) = manager.registerNodeInterest(node as DragAndDropModifierNode)
    fun contains(node: Any?) = manager.isInterestedNode(node as DragAndDropModifierNode)
}
