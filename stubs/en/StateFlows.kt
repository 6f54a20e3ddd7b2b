// kotlinx.coroutines' MutableStateFlow under the shrunk names that Java code uses: c2_2 is the
// type, StateFlowKt.MutableStateFlow makes one. A c2_2 hands every call on to a real
// MutableStateFlow, so it behaves as one wherever a (Mutable)StateFlow is taken.
package en

import kotlinx.coroutines.flow.MutableStateFlow

class c2_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)

object StateFlowKt {
    @JvmStatic
    fun <T> MutableStateFlow(value: T): c2_2<T> = c2_2(value)
}
