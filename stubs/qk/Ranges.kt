// Stand-ins for Kotlin's int progressions (kotlin.ranges keeps their constructors internal): e_2
// first a, last b, step c; g_2 the range form with isEmpty and the empty range d; d_2 the closed
// float range (internal in kotlin.ranges), a() telling it empty and b(x, y) x <= y.
package qk

/**
 * Unlike Kotlin's progressions, b is kept unrounded and step 0 is allowed.
 */
open class e_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)

class g_2(a: Int, b: Int, c: Int) : e_2(a, b, c) {
    fun isEmpty(): Boolean = if (c > 0) a > b else a < b

    override fun toString() = "$a..$b step $c"

    companion object {
        @JvmField
        val d = g_2(1, 0, 1)
    }
}

class d_2(@JvmField val a: Float, @JvmField val b: Float) {
    fun a(): Boolean = !(a <= b)

    override fun toString() = "$a..$b"

    companion object {
        @JvmStatic
        fun b(first: Number, second: Number): Boolean = first.toFloat() <= second.toFloat()
    }
}
