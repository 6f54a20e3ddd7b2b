// kotlin-reflect's collection helpers (org.jetbrains.kotlin.utils), shrunk into wm; b is addIfNotNull.
package wm

object j_2 {
    @JvmStatic
    fun <T> b(element: T?, collection: MutableCollection<in T>) {
        if (element != null) collection.add(element)
    }
}
