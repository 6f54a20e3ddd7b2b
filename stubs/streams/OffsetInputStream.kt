// Stands for the AdColony SDK's bounded stream (not served): size bytes from offset of the input.
package streams

import java.io.FilterInputStream
import java.io.InputStream

class OffsetInputStream(input: InputStream, offset: Int, size: Int) : FilterInputStream(input) {
    private var left = size

    init { input.skip(offset.toLong()) }

    override fun read(): Int = if (left <= 0) -1 else super.read().also { if (it >= 0) left-- }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (left <= 0) return -1
        return super.read(b, off, minOf(len, left)).also { if (it > 0) left -= it }
    }

    override fun available() = minOf(left, super.available())
}
