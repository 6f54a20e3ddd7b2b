// Compose runtime's state types under their shrunk names: k3_2 State, i1_2 MutableState, v2_2
// MutableFloatState.
package m0

typealias k3_2<T> = androidx.compose.runtime.State<T>
typealias i1_2<T> = androidx.compose.runtime.MutableState<T>
typealias v2_2 = androidx.compose.runtime.MutableFloatState
