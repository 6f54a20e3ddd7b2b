// Timber (served) under the shrunk name the tree logs through: lr.c_2.a is the Forest, with
// i = tag (for the next call), a = debug, e = error with a message, f = error.
package lr

import timber.log.Timber

object c_2 {
    @JvmField
    val a = Logger()

    class Logger {
        fun i(tag: String) {
            Timber.tag(tag)
        }

        fun a(message: String) = Timber.d(message)

        fun e(error: Throwable, message: String) = Timber.e(error, message)

        fun f(error: Throwable) = Timber.e(error)
    }
}
