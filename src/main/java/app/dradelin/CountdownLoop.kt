/*
 * Counts the shared long state down by one each second and calls onFinished when a decrement
 * brings it to zero, which ends the loop.
 */
package app.dradelin

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class CountdownLoop(
    private val onFinished: () -> Unit,
    private val counter: MutableLongState
) {
    suspend fun run() {

        // A start value of zero or less returns at once without calling onFinished.
        while (counter.longValue > 0) {
            delay(1000)
            counter.longValue--

            if (counter.longValue == 0L) {
                onFinished()
            }
        }
    }
}
