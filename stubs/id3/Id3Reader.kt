// media3's Id3Decoder under a shrunk name; hands on to it.
package id3
class Id3Reader(private val predicate: extractor.Id3FramePredicate) {
    fun decode(length: Int, data: ByteArray): androidx.media3.common.Metadata? =
        androidx.media3.extractor.metadata.id3.Id3Decoder { a, b, c, d, e -> predicate.evaluate(a, b, c, d, e) }.decode(data, length)
}
