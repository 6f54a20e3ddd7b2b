// The stdlib's ListBuilder (internal to kotlin.collections.builders): a list that buildList fills
// and then freezes. e is the backing builder of a sub-list view (none here), c the length, d the
// read-only flag, n() checkIsMutable, g the shared empty list.
package zj

class a_2 : java.util.AbstractList<Any?>() {
    private val items = ArrayList<Any?>()
    @JvmField var e: a_2? = null
    @JvmField var d = false
    val c: Int get() = items.size

    fun n() {
        if (d) throw UnsupportedOperationException()
    }

    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    override fun add(index: Int, element: Any?) { n(); items.add(index, element) }
    override fun removeAt(index: Int): Any? { n(); return items.removeAt(index) }
    override fun set(index: Int, element: Any?): Any? { n(); return items.set(index, element) }

    companion object {
        @JvmField
        val g = a_2().also { it.d = true }
    }
}
