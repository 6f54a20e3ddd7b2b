// Compose's packInts (two ints in one long, the first in the high half) under the tree's name.
package packing

object PackedIntPair {
    @JvmStatic fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
