// kotlinx.coroutines' thread context helper under its shrunk name.
package gn

/** ThreadContextKt: d counts the context's thread context elements (threadContextElements). */
object a_2 {
    @JvmStatic
    fun d(context: kotlin.coroutines.CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is kotlinx.coroutines.ThreadContextElement<*>) count + 1 else count }
}
