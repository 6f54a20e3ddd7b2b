// Kotlin stdlib collection helpers (kotlin.collections) under the shrunk names the tree uses;
// each hands on to the stdlib.
package yj

/** EmptyList: the stdlib's shared empty list. */
object t_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}

/** EmptyMap: the stdlib's shared empty map. */
object u_2 {
    @JvmField
    val a: Map<Any?, Nothing> = emptyMap()
}

/** ArrayAsCollection: a read-only collection view over the array (isVarargs only tunes copying). */
@Suppress("UNUSED_PARAMETER")
fun <T> l_2(values: Array<out T>, isVarargs: Boolean): Collection<T> = values.asList()

/** CollectionsKt: firstOrNull (V0) and lastOrNull (d1) of a list. */
object r_2 {
    @JvmStatic
    fun <T> V0(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> d1(list: List<T>): T? = list.lastOrNull()
}
