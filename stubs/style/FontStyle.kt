// androidx.core's font style under a shrunk name (package style: a package named fonts would
// hide the font assets that Robolectric's native runtime looks up as fonts/).
package style
class FontStyle(@JvmField val weight: Int, @JvmField val italic: Boolean)
