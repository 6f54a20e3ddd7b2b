// kotlinx.coroutines flow internals under shrunk names: c_2.b the NULL marker of a value not yet
// seen, f0_2 an UndispatchedContextCollector's emit step (hands each value to the downstream collector).
package fn

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

object c_2 {
    @JvmField val b = Any()
}

class f0_2(val collector: FlowCollector<Any?>, continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = collector.emit(value)
}
