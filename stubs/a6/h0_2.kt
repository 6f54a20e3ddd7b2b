// A shrinker's merged helper class; u is a check on a captured value that does nothing at run time.
package a6

object h0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun u(value: Any?) {
    }
}
