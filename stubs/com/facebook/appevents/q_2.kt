// Stands for library code that the shrinker merged into one class under this name; none of it is
// Facebook SDK code. C is RxJava's RxJavaPlugins.onError with no error handler installed (RxJava
// is not on the class path): an error that has nowhere to go is printed and handed to the current
// thread's uncaught exception handler. x is Compose text's LineBreak.Strategy equality, which
// compares the two codes.
package com.facebook.appevents

object q_2 {
    @JvmStatic
    fun x(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    fun C(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
