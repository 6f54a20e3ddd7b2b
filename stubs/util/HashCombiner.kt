// A shrinker's string-concatenation helper: text followed by a number.
package util

object HashCombiner {
    @JvmStatic
    fun concat(text: String, value: Int): String = text + value
}
