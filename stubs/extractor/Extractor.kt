// media3's extractor input and ID3 frame predicate under shrunk names.
package extractor
interface PeekableInput {
    @Throws(java.io.EOFException::class, java.io.InterruptedIOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    @Throws(java.io.EOFException::class)
    fun advancePeekPosition(length: Int)
    fun resetPeekPosition()
}
fun interface Id3FramePredicate { fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean }
