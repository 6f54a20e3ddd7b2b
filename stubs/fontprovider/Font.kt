// androidx.core's font provider types, shrunk.
package fontprovider
/**
 * Unlike androidx.core's FontInfo, this one has no ttcIndex or resultCode.
 */
class FontInfo(@JvmField val uri: android.net.Uri, @JvmField val weight: Int, @JvmField val italic: Boolean)
class FontQuery(val authority: String, val packageName: String, val certificates: List<List<ByteArray>>, val query: String)
