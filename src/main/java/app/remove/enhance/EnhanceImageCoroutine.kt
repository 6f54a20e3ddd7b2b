/*
 * Shrinks the stored original image to a size limit set by premium status and remote config, saves
 * it, and records its path and a zoom factor in the view model's UI state. It then runs the
 * enhance request through RequestEnhanceCoroutine, which reads that path and zoom factor back from
 * the state, so the state must be updated first. On a success result the first output image is
 * downloaded and saved as the edited image. On an error result, or when no output can be
 * downloaded, the edited path falls back to the resized or original image and loading is cleared.
 */
package app.remove.enhance

import app.data.AppRemoteConfig
import app.premium.PremiumManager
import app.util.downloadBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse

class EnhanceImageCoroutine(private val viewModel: EnhanceViewModel) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }
        val path4Save = viewModel.originalImagePath()
        val originalBitmap = viewModel.imageStorage.decodeBitmap(path4Save)
        // Soft cap on the upload size, which falls back to 1200 when the config value is null.
        val sizeWithBackgroundType =
            (if (PremiumManager.isPremium()) AppRemoteConfig.appConfig().premiumUploadImageSize
            else AppRemoteConfig.appConfig().standardUploadImageSize)
                ?: 1200

        // Hard ceiling, which falls back to 3000 when null.
        val sizeAvailable =
            (if (PremiumManager.isPremium()) AppRemoteConfig.appConfig().premiumMaxSupportedImageSize
            else AppRemoteConfig.appConfig().standardMaxSupportedImageSize)
                ?: 3000

        // The longer side of the original is what both limits are compared with.
        val sizeInitial = originalBitmap.width.coerceAtLeast(originalBitmap.height)
        // With the defaults, a 4000x2000 image gives 3000, a 2500x1000 image gives 1200 and an
        // 800x600 image keeps 800.
        val finalSize = if (sizeInitial > sizeAvailable) {
            sizeAvailable
        } else {
            sizeInitial.coerceAtMost(sizeWithBackgroundType)
        }
        val newBitmap = viewModel.imageStorage.resizeBitmap(originalBitmap, finalSize)
        // If resizing returns null, imagePath and zoomFactor keep their earlier values and the
        // request falls back to the original path.
        if (newBitmap != null) {
            val editedImagePath = viewModel.imageStorage.saveBitmap(newBitmap)
            // An image already scaled to the largest supported size is enhanced with zoom factor 1, others with 2
            val flag = if (finalSize == sizeAvailable) 1 else 2
            // The request reads imagePath and zoomFactor from this state, so this update has to
            // come before it.
            viewModel.uiState.update {
                it.copy(
                    imagePath = editedImagePath,
                    zoomFactor = flag
                )
            }
        }
        val response = com.bumptech.glide.c_2.l0(RequestEnhanceCoroutine(viewModel)::invoke)
        if (response is CustomResult.Error) {
            // Shows the resized image, or the original if none was saved, so the screen still has
            // an image.
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    editedImagePath = viewModel.uiState.value.imagePath ?: viewModel.originalImagePath()
                )
            }
        } else if (response is CustomResult.Success) {
            // The cast expects a success to carry an EnhanceImageResponse, and only its first
            // output image is used.
            val listImage = (response.data as EnhanceImageResponse).outputImages
            val image = listImage?.firstOrNull()
            val bitmap = if (image != null) viewModel.context.downloadBitmap(image) else null
            // Missing outputs and a failed download are handled the same way as an error.
            if (bitmap == null) {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        editedImagePath = viewModel.uiState.value.imagePath ?: viewModel.originalImagePath()
                    )
                }
            } else {
                val editedImagePath = viewModel.imageStorage.saveBitmap(bitmap)
                viewModel.uiState.update {
                    it.copy(isLoading = false, editedImagePath = editedImagePath)
                }
            }
        }
    }


}
