// androidx.core's font resource entries, shrunk.
package fontres
open class FamilyEntry
/**
 * Unlike androidx.core's FontFileEntry, this one has no variationSettings or ttcIndex.
 */
class FontFileEntry(@JvmField val resourceId: Int, @JvmField val fileName: String, @JvmField val weight: Int, @JvmField val italic: Boolean)
class FontFilesEntry(@JvmField val entries: Array<FontFileEntry>) : FamilyEntry()
