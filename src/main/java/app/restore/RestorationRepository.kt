/*
 * Sends the input image, option and optional face model as a multipart restore request, then
 * downloads the first output url into files/images. Returns the saved file's path, or an error
 * code: the request's own, 1500 when no output url came back, 1600 when the download failed.
 */
package app.restore

import android.content.Context
import app.network.createFormPart
import app.remove.subscription.ImageRepository
import app.util.createMultipartBodyPart
import dq.ApiService
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import java.net.URL

/** Restoration requests: the server's restored image or video of an input, saved in the app's files. */
class RestorationRepository(val apiService: ApiService, val imageRepository: ImageRepository, val context: Context) {
    suspend fun process(input: String, option: String, faceModel: String?): CustomResult<String> {
        val result = com.bumptech.glide.c_2.k0 {
            apiService.restore(
                File(input).createMultipartBodyPart("input_image"),
                createFormPart("option", option),
                faceModel?.let { createFormPart("face_model", it) }
            )
        }
        if (result is CustomResult.Error) return result
        val url = (result as CustomResult.Success).data.outputImages?.firstOrNull() ?: return CustomResult.Error(1500)
        // Named after the url's last segment, so a later result with the same name overwrites this
        // file.
        val file = File(File(context.filesDir, "images").apply { mkdirs() }, url.substringAfterLast('/'))
        return runCatching { URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
            .fold({ CustomResult.Success(file.path) }, { CustomResult.Error(1600) })
    }
}
