// Compose's IntSize under its shrunk name.
package l2

typealias j_2 = androidx.compose.ui.unit.IntSize
