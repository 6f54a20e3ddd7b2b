// Guava's immutable collections under the names the merged ActionDispatcher uses, handing on to the
// JDK's unmodifiable views of a private copy.
package collect

import java.util.Collections

open class FrozenList<E>(items: List<E>) : List<E> by items {
    companion object {
        @JvmField val EMPTY_ITERATOR = FrozenListIterator(emptyList<Any?>().listIterator())
        /**
         * Nulls pass here; Guava's ImmutableList.copyOf rejects them.
         */
        @JvmStatic fun <E> copyOf(items: Collection<E>): FrozenList<E> =
            items as? FrozenList<E> ?: FrozenArrayList(Collections.unmodifiableList(ArrayList(items)))
    }
}

class FrozenArrayList<E>(items: List<E>) : FrozenList<E>(items) {
    companion object { @JvmField val EMPTY = FrozenArrayList<Any?>(emptyList()) }
}

class FrozenListIterator<E>(iterator: ListIterator<E>) : ListIterator<E> by iterator

open class FrozenMap<K, V>(entries: Map<K, V>) : Map<K, V> by entries {
    companion object {
        /**
         * HashMap loses the source's order, which Guava's ImmutableMap keeps.
         */
        @JvmStatic fun <K, V> copyOf(entries: Map<K, V>): FrozenMap<K, V> =
            entries as? FrozenMap<K, V> ?: FrozenHashMap(Collections.unmodifiableMap(HashMap(entries)))
    }
}

class FrozenHashMap<K, V>(entries: Map<K, V>) : FrozenMap<K, V>(entries) {
    companion object { @JvmField val EMPTY = FrozenHashMap<Any?, Any?>(emptyMap()) }
}
