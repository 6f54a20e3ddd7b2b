/*
 * Keeps one shared logger, reached through instance, that forwards caught errors to Timber.
 */
package lr

import timber.log.Timber

/** The app's one sink for errors it catches and goes on from: each is logged as an error. */
class ErrorLogger private constructor() {
    fun log(error: Throwable) {
        Timber.e(error)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach the instance without going through Companion.
         */
        @JvmStatic
        val instance = ErrorLogger()
    }
}
