// Compose ui's semantics types under the tree's names.
package semantics

typealias AccessibilityAction = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>
typealias SemanticsActions = androidx.compose.ui.semantics.SemanticsActions
typealias SemanticsConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration
typealias SemanticsProperties = androidx.compose.ui.semantics.SemanticsProperties
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
