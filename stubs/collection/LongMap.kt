// androidx.collection's LongSparseArray under a shrunk name.
package collection
class LongMap(capacity: Int) : androidx.collection.LongSparseArray<Any>(capacity) {
    /**
     * Ignores its argument and starts at capacity 10.
     */
    constructor(unused: Any?) : this(10)
}
