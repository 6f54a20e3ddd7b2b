// Kotlin's Continuation under its shrunk name.
package bk

typealias f_2 = kotlin.coroutines.Continuation<Any?>

/** Kotlin's CoroutineContext under its shrunk name. */
typealias k_2 = kotlin.coroutines.CoroutineContext
