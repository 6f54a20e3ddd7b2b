/*
 * Produces the restyled image for one style and publishes it through the view model's mutable
 * state. A cached output path is reused at once. Otherwise the state shows a loading message and a
 * request is made. The returned image is loaded as a bitmap, saved to the image store, cached by
 * style id and set as the output path. Errors go to handleError with an ImageErrorAction for the
 * same style.
 */
package restyle

import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.update
import media.MediaUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleImageResponse

class RestyleImageLoader(private val viewModel: RestyleViewModel, private val styleId: String) {

    suspend fun load() {
        // Check cache first
        if (viewModel.outputCache.containsKey(styleId)) {
            viewModel.mutableState.update {
                it.copy(
                    outputImagePath = viewModel.outputCache[styleId].orEmpty(),
                    selectedStyleId = styleId,
                    showOriginal = false
                )
            }
            return
        }

        viewModel.mutableState.update {
            it.copy(
                isLoading = true,
                loadingMessage = R.string.popup_loading_restyle,
                selectedStyleId = styleId,
                showOriginal = false,
                error = null
            )
        }

        val result = c_2.l0 { RestyleImageRequest(viewModel, styleId).request() }

        when (result) {
            is CustomResult.Success -> {
                // The image id is stored before the output check, so a later request sends it
                // instead of uploading the input image again.
                viewModel.imageId = (result.data as RestyleImageResponse).imageId

                val outputImage = (result.data as RestyleImageResponse).outputImage
                if (outputImage.isNullOrEmpty()) {
                    // The response carries no output image
                    viewModel.handleError(1400, ImageErrorAction(styleId))
                    return
                }

                val bitmap = MediaUtils.loadBitmap(
                    viewModel.context,
                    (result.data as RestyleImageResponse).outputImage
                )
                val path =
                    viewModel.imageStore.saveBitmap(bitmap)
                // The bitmap is recycled once saved and must not be used afterwards.
                bitmap.recycle()

                viewModel.outputCache[styleId] = path.orEmpty()

                viewModel.mutableState.update {
                    it.copy(outputImagePath = path.orEmpty(), isLoading = false, error = null)
                }
            }

            is CustomResult.Error -> {
                viewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
                val errorCode = result.errorCode
                viewModel.handleError(errorCode, ImageErrorAction(styleId))
            }
        }
    }
}
