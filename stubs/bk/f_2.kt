// Kotlin's Continuation, CoroutineContext and EmptyCoroutineContext under their shrunk names.
package bk

typealias f_2<T> = kotlin.coroutines.Continuation<T>

/** Kotlin's CoroutineContext under its shrunk name. */
typealias k_2 = kotlin.coroutines.CoroutineContext

/** EmptyCoroutineContext. */
object l_2 {
    @JvmField
    val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
