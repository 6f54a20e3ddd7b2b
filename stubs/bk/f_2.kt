// Kotlin's Continuation and EmptyCoroutineContext under their shrunk names.
package bk

typealias f_2<T> = kotlin.coroutines.Continuation<T>

/** EmptyCoroutineContext. */
object l_2 {
    @JvmField
    val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
