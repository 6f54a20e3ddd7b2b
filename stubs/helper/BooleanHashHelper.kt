// A shrinker's string-concatenation helper: three strings joined.
package helper

object BooleanHashHelper {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c
}
