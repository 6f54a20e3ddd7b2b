// Compose ui's drag and drop node under the tree's name.
package draganddrop

internal typealias DragAndDropNode = androidx.compose.ui.draganddrop.DragAndDropNode
