// Compose ui's SubcomposeLayout (compiled form) and its state under the tree's names.
package measure

typealias SubcomposeLayoutState = androidx.compose.ui.layout.SubcomposeLayoutState
