// Compose ui-unit's types under the tree's names.
package unit

typealias Density = androidx.compose.ui.unit.Density
typealias IntOffset = androidx.compose.ui.unit.IntOffset
