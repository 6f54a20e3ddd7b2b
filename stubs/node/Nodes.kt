// Compose ui's node types under the tree's names.
package node

internal typealias LayoutNodeDrawScope = androidx.compose.ui.node.LayoutNodeDrawScope
