// Compose ui's node types under the tree's names.
package node

import androidx.compose.ui.node.requireOwner

internal typealias LayoutNodeDrawScope = androidx.compose.ui.node.LayoutNodeDrawScope

typealias TraversableNode = androidx.compose.ui.node.TraversableNode
typealias TraversalAction = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

internal object NodeHelpers {
    @JvmStatic
    fun requireOwner(node: androidx.compose.ui.node.DelegatableNode) = node.requireOwner()
}
