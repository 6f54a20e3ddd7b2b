/*
 * Plants a Timber tree that records each call's priority and throwable, then checks that
 * ErrorLogger.instance logs a caught exception once, at ERROR, with the same object.
 */
package lr

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ErrorLoggerTest {
    private val logged = mutableListOf<Pair<Int, Throwable?>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged.add(priority to t)
        }
    }

    @After
    fun tearDown() {
        // Timber's trees are global, so the tree is removed after each test; uproot throws if the
        // tree was never planted, so every test here must plant it.
        Timber.uproot(tree)
        stopKoin()
    }

    @Test
    fun caughtErrorIsLoggedAsAnError() {
        Timber.plant(tree)
        val error = IllegalStateException("boom")
        ErrorLogger.instance.log(error)
        assertEquals(1, logged.size)
        assertEquals(Log.ERROR, logged[0].first)
        assertSame(error, logged[0].second)
    }
}
