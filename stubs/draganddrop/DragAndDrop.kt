// Compose ui's drag and drop types under the tree's names.
package draganddrop

typealias DragAndDropEvent = androidx.compose.ui.draganddrop.DragAndDropEvent
internal typealias DragAndDropNode = androidx.compose.ui.draganddrop.DragAndDropNode
typealias DragAndDropTarget = androidx.compose.ui.draganddrop.DragAndDropTarget
