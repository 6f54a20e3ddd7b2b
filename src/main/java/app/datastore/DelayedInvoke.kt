package app.datastore

import kotlinx.coroutines.delay

/**
 * Runs the callback once after delayMillis; cancellation during the delay skips the callback.
 */
class DelayedInvoke(
    private val delayMillis: Long,
    private val callback: () -> Unit
) {

    /**
     * Waits for the delay, then runs the callback
     */
    suspend fun run() {
        delay(delayMillis)
        callback.invoke()
    }
}
