/*
 * A FlowCollector whose behaviour depends on kind, with target, scope and source holding different
 * objects in each case. Kind 0 writes a Boolean into a produce-state scope. Kind 1 keeps a list of
 * active interactions and passes the latest one, with the scope, to ik.a_2.c0. Kind 2 forwards a
 * value only when its key differs from the previous key. The secondary constructor builds kind 3,
 * which hands each value to com.bumptech.glide.d_2.j1 along with the stored context.
 */
package app.lambda

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import h0.m0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import x.a

// Flow collectors by kind: visibility state, interactions, distinct values and context switching.
class ValueFlowCollector(@JvmField val target: Any?, @JvmField val scope: Any?, @JvmField val source: Any?,
        @JvmField val kind: Int) : FlowCollector<Any?> {

    /**
     * Stores the context as target, gn.a_2.d(context) as scope and an fn.f0_2 built around the
     * downstream collector as source, with kind 3.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
            this(context, gn.a_2.d(context), fn.f0_2(collector, null), 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                val state = target as ProduceStateScope<Any?>
                // A false flag writes false without consulting the predicate; only a true flag
                // evaluates the predicate held in source against two values read from the
                // transition.
                var disposed = false
                if (flag) {
                    val predicate = (source as State<*>).value as Function2<Any?, Any?, Any?>
                    val transition = scope as Transition<Any?>
                    disposed = predicate.invoke(transition.b(), transition.c.value) as Boolean
                }
                state.value = disposed
            }
            1 -> {
                val event = value as Interaction
                val list = target as MutableList<Any?>
                // Enter, Focus and Press add the event, while Exit, Unfocus, Release and Cancel
                // remove the value read from the event, so the list only shrinks through those
                // four. Any other interaction type leaves the list unchanged.
                if (event is HoverInteraction.Enter) {
                    list.add(event)
                } else if (event is HoverInteraction.Exit) {
                    list.remove(event.a)
                } else if (event is FocusInteraction.Focus) {
                    list.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    list.remove(event.a)
                } else if (event is PressInteraction.Press) {
                    list.add(event)
                } else if (event is PressInteraction.Release) {
                    list.remove(event.a)
                } else if (event is PressInteraction.Cancel) {
                    list.remove(event.a)
                }
                // The most recently added entry still in the list is chosen, and an empty list
                // gives null.
                val latest = list.lastOrNull() as Interaction?
                ik.a_2.c0(scope as CoroutineScope, null, 0, m0_2(source as Any, latest, null), 3)
            }
            2 -> {
                val distinct = target as en.g_2
                val key = distinct.b.invoke(value)
                val previous = scope as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val previousKey = previous.element
                // While previous still holds the sentinel fn.c_2.b, the first value always passes;
                // after that a value passes only when distinct.c applied to the old and new key
                // returns false.
                if (previousKey === fn.c_2.b || !(distinct.c.invoke(previousKey, key) as Boolean)) {
                    // The key is recorded before emitting, so the next comparison already uses it
                    // even if the downstream emit suspends.
                    previous.element = key
                    (source as FlowCollector<Any?>).emit(value)
                }
            }
            else -> com.bumptech.glide.d_2.j1(target as CoroutineContext, value, scope, source as Function2<*, *, *>)
        }
    }
}
