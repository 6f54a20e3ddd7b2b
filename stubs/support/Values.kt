// A shrinker's helper that only reads a value (nothing happens at run time).
package support

object Values {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun consume(value: Any?) {
    }
}
