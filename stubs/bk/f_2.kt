// Kotlin's EmptyCoroutineContext under its shrunk name.
package bk

/** EmptyCoroutineContext. */
object l_2 {
    @JvmField
    val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
