// Kotlin stdlib's ArraysUtilJVM/ArraysKt under a shrunk name: A is asList, a fixed-size list
// backed by the array.
package mk

object a_2 {
    @JvmStatic
    fun <T> A(array: Array<out T>): List<T> = array.asList()
}
