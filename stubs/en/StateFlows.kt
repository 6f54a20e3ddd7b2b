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

/**
 * kotlinx.coroutines' DistinctFlowImpl (distinctUntilChanged): a the upstream, b the key selector,
 * c the equivalence; values go through the tree's ValueFlowCollector kind 2.
 */
class g_2(@JvmField val a: kotlinx.coroutines.flow.Flow<Any?>, @JvmField val b: (Any?) -> Any?, @JvmField val c: (Any?, Any?) -> Boolean) :
    kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val previous = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        previous.element = fn.c_2.b
        a.collect(app.lambda.ValueFlowCollector(this, previous, collector, 2))
    }
}
