package lr

import android.util.Log

/** Logs errors that the app catches and goes on from. */
class ErrorLogger {
    fun log(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }

    companion object {
        val instance = ErrorLogger()
    }
}
