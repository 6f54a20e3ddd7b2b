// media3's ParsableByteArray and Log under shrunk names.
package media

class ByteReader(size: Int) {
    @JvmField val data = ByteArray(size)
    private var position = 0
    /**
     * This stub never checks the position, unlike media3's setPosition, which rejects positions
     * past the limit.
     */
    fun setPosition(p: Int) { position = p }
    fun skipBytes(n: Int) { position += n }
    private fun u(i: Int) = data[position + i].toInt() and 0xFF
    fun readUnsignedInt24() = ((u(0) shl 16) or (u(1) shl 8) or u(2)).also { position += 3 }
    fun readSynchsafeInt() = ((u(0) shl 21) or (u(1) shl 14) or (u(2) shl 7) or u(3)).also { position += 4 }
}

object MediaLog {
    @JvmStatic fun error(message: String, e: Throwable) = androidx.media3.common.util.Log.e("MediaLog", message, e)
}
