/*
 * Polls a condition while advancing Robolectric's main looper, for tests that wait on asynchronous
 * work.
 */
package ixvelio.app.remove

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper 20 ms at a time, at most attempts times, until check holds; fails if it never does. */
fun waitFor(attempts: Int, check: () -> Boolean) {
    repeat(attempts) {
        if (check()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The short real sleep lets other threads post their results.
        Thread.sleep(5)
    }
    // One last check after the final step, so a success on that step still passes.
    assertTrue(check())
}
