// Kotlin's listOf(array) under the name Java code uses (issue 3 owns this package's other names).
package collections

object Lists {
    @JvmStatic fun <T> asList(items: Array<T>): List<T> = items.asList()
}
