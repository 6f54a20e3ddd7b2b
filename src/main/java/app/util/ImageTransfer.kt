package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.createMultipartBodyPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaType()))

/** The image at url, or null when it can't be fetched or decoded. */
suspend fun Context.downloadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
}
