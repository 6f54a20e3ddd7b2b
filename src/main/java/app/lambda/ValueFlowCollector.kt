package app.lambda

import h0.h1_2
import h0.m0_2
import kotlinx.coroutines.flow.FlowCollector
import m0.k3_2
import m0.s1_2
import x.a
import t.m1_2

// Flow collectors by kind: visibility state, interactions, distinct values and context switching.
class ValueFlowCollector(@JvmField val target: Any?, @JvmField val scope: Any?, @JvmField val source: Any?,
        @JvmField val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 3: target is the context, scope is derived from it, and source wraps the downstream
     * collector.
     */
    constructor(collector: FlowCollector<Any?>, context: bk.k_2) :
            this(context, gn.a_2.d(context), fn.f0_2(collector, null), 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A false value sets the state to false without consulting the predicate.
            0 -> {
                val flag = value as Boolean
                val state = target as s1_2
                var disposed = false
                if (flag) {
                    val predicate = (source as k3_2<*>).value as Function2<Any?, Any?, Any?>
                    val transition = scope as m1_2
                    disposed = predicate.invoke(transition.b(), transition.c.value) as Boolean
                }
                state.value = disposed
            }
            1 -> {
                // h, d and o events are added. i, e, p and n remove the event held in their `a`.
                // Any other event leaves the list unchanged, but a launch still follows.
                val event = value as x.k_2
                val list = target as MutableList<Any?>
                if (event is x.h_2) {
                    list.add(event)
                } else if (event is x.i_2) {
                    list.remove(event.a)
                } else if (event is x.d_2) {
                    list.add(event)
                } else if (event is x.e_2) {
                    list.remove(event.a)
                } else if (event is x.o_2) {
                    list.add(event)
                } else if (event is x.p_2) {
                    list.remove(event.a)
                } else if (event is x.n_2) {
                    list.remove(event.a)
                }
                // The nullable cast lets `latest` be null.
                val latest = yj.r_2.d1(list) as x.k_2?
                ik.a_2.c0(scope as bn.d0_2, null, 0, m0_2(source as h1_2, latest, null), 3)
            }
            // A value is emitted on the first call, while previous still holds fn.c_2.b, or when
            // the comparer reports the key as different. For example, keys a, a, b emit the first
            // and third values.
            2 -> {
                val distinct = target as en.g_2
                val key = distinct.b.invoke(value)
                val previous = scope as kotlin.jvm.internal.c0_2<Any?>
                val previousKey = previous.a
                if (previousKey === fn.c_2.b || !(distinct.c.invoke(previousKey, key) as Boolean)) {
                    // The key is stored before emitting, so repeated values compare against it.
                    previous.a = key
                    (source as FlowCollector<Any?>).emit(value)
                }
            }
            else -> com.bumptech.glide.d_2.j1(target as bk.k_2, value, scope, source as Function2<*, *, *>)
        }
    }
}
