/*
 * Helpers that turn a file into an image upload part, copy a file into app-specific external
 * storage, and fetch a bitmap off the main thread.
 */
package app.util

import android.content.Context
import android.widget.Toast
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The part's file name is the file's own name.
 */
fun File.createMultipartBodyPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaType()))

/** Copies a result into the app's folder of that type (pictures, movies), saying so when given a message. */
fun Context.saveToFolder(path: String, type: String, @androidx.annotation.StringRes message: Int? = null): File {
    val source = File(path)
    // The !! throws when getExternalFilesDir gives null; the copy keeps the source's extension, as
    // in SAVED_<millis>.png.
    val saved = source.copyTo(File(getExternalFilesDir(type)!!, "SAVED_${System.currentTimeMillis()}.${source.extension}"))
    message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    return saved
}

/** The image at url, or null when it can't be fetched or decoded. */
suspend fun Context.downloadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    // Any failure becomes null, and use closes the stream.
    runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
}
