// Compose ui-graphics' Painter under the tree's name.
package painter

typealias Painter = androidx.compose.ui.graphics.painter.Painter
