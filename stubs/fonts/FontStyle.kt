// androidx.core's font style under a shrunk name.
package fonts
class FontStyle(@JvmField val weight: Int, @JvmField val italic: Boolean)
