/*
 * Adapts a suspend run() into a function of scope and continuation.
 */
package app.premium.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A coroutine body in the form launch takes from Java: its run() is the body. */
abstract class SuspendBlock : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run()

    /**
     * Starts run() on the caller's thread without a dispatcher; the result is COROUTINE_SUSPENDED
     * when run suspends, else its return value.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
