// A shrinker's data-class hashCode step for a Boolean field: (field hash + running hash) * factor.
package app.hashcodes

object BooleanHashHelper {
    @JvmStatic
    fun combine(value: Boolean, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor
}
