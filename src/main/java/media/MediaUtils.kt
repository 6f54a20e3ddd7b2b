/*
 * Turns a URL into a bitmap and a file into a multipart image part. loadBitmap blocks on network
 * I/O, and use closes the stream after decoding.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.createMultipartBodyPart
import java.io.File
import java.net.URL

object MediaUtils {
    /** The image at url, fetched on the calling thread. */
    fun loadBitmap(context: Context, url: String?): Bitmap = URL(url).openStream().use(BitmapFactory::decodeStream)

    /** The file of that name in dir, as a multipart image part of the same name. */
    fun createImagePart(dir: File, name: String) = File(dir, name).createMultipartBodyPart(name)
}
