// androidx.core's TypefaceCompatUtil file helpers, shrunk.
package fileio

import android.content.Context
import android.content.res.Resources
import java.io.Closeable
import java.io.File
import java.io.InputStream

object FileHelper {
    @JvmStatic fun closeQuietly(c: Closeable?) { try { c?.close() } catch (e: java.io.IOException) {} }
    @JvmStatic fun createTempFile(context: Context): File? = File.createTempFile(".font", null, context.cacheDir)
    /**
     * Lets IOException escape, where TypefaceCompatUtil's copyToFile catches it and returns false.
     */
    @JvmStatic fun copyStream(file: File, stream: InputStream?) = stream != null && file.outputStream().use { stream.copyTo(it); true }
    @JvmStatic fun copyResource(file: File, res: Resources, id: Int) = copyStream(file, res.openRawResource(id))
}
