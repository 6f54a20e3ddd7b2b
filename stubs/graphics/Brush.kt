// Compose ui-graphics' Brush under the tree's name.
package graphics

typealias Brush = androidx.compose.ui.graphics.Brush
