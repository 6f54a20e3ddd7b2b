// Kotlin stdlib collection functions under the names the tree calls them by (ArraysKt.asList,
// CollectionsKt.contains), as static members for Java callers.
package collections

object Lists {
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}

object CollectionUtils {
    @JvmStatic
    fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)

    /** The items as a list copy (CollectionsKt.toList). */
    @JvmStatic
    fun <T> normalized(items: Iterable<T>): List<T> = items.toList()
}
