/*
 * Runs a single mode of MultiModeLambda against a BufferedChannel whose undelivered-element
 * handler records what it is given, with no Android runtime involved.
 */
package app.lambda

import channels.BufferedChannel
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiModeLambdaTest {
    // Mode 22 (a receive cancelled with an element in hand) hands the element to the channel's handler.
    @Test
    fun cancelledReceiveHandsTheElementToTheUndeliveredHandler() {
        val undelivered = mutableListOf<Any?>()
        // The handler lambda is the constructor argument of BufferedChannel; EmptyCoroutineContext
        // is passed as the context, and invoke gets null.
        MultiModeLambda("element", BufferedChannel { undelivered += it }, EmptyCoroutineContext, 22).invoke(null)
        assertEquals(listOf("element"), undelivered)
    }
}
