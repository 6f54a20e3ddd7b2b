// A shrinker's data-class hashCode step for an object field: (field hash + running hash) * factor.
package app.hashing

object HashCombiner {
    @JvmStatic
    fun combine(value: Any?, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor
}
