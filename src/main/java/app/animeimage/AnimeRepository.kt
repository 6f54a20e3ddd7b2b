/*
 * Turns an image file and an effect name into a saved local image, returning the failure from
 * whichever step stops it.
 */
package app.animeimage

import android.content.Context
import app.network.createFormPart
import app.remove.subscription.ImageRepository
import app.util.createMultipartBodyPart
import app.util.downloadBitmap
import dq.ApiService
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

/** The anime effect requests: the server's image for an effect, saved in the app's files. */
class AnimeRepository(val apiService: ApiService, val imageRepository: ImageRepository, val context: Context) {
    suspend fun requestImages(imagePath: String, effect: String, outputFormat: String): CustomResult<String> {
        // The three parts are the file under input_image plus the effect and output format as form
        // fields.
        val result = com.bumptech.glide.c_2.k0 {
            apiService.animeImages(
                File(imagePath).createMultipartBodyPart("input_image"),
                createFormPart("effect", effect),
                createFormPart("output_format", outputFormat)
            )
        }
        // A request failure is returned as it is.
        if (result is CustomResult.Error) return result
        // Only the first output URL is used, and no URL gives Error(1500).
        val url = (result as CustomResult.Success).data.outputImages?.firstOrNull() ?: return CustomResult.Error(1500)
        // A failed download gives Error(1600), and success returns what saveBitmap returns.
        val bitmap = context.downloadBitmap(url) ?: return CustomResult.Error(1600)
        return CustomResult.Success(imageRepository.saveBitmap(bitmap))
    }
}
