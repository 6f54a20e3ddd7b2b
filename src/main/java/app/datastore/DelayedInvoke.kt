package app.datastore

import app.premium.ui.SuspendBlock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Runs the callback once after delayMillis; cancellation during the delay skips the callback.
 */
class DelayedInvoke(
    private val delayMillis: Long,
    private val callback: () -> Unit
) : SuspendBlock() {
    /** The form launch takes as a coroutine body. */
    constructor(delayMillis: Long, callback: () -> Unit, completion: Continuation<*>?) : this(delayMillis, callback)

    /**
     * Waits for the delay, then runs the callback
     */
    override suspend fun run() {
        delay(delayMillis)
        callback.invoke()
    }
}
