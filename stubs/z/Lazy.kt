// Compose foundation's lazy list types under shrunk names: b_2 the item scope, g0_2 the list state.
package z

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias g0_2 = androidx.compose.foundation.lazy.LazyListState
