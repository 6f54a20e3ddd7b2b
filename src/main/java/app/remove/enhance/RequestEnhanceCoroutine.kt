/*
 * Builds the multipart enhance request from the current UI state. It uses the zoom factor and
 * image path set by EnhanceImageCoroutine, falling back to the original path when none was saved,
 * and a fixed face model id of "0". Premium users go through enhanceFull and others through
 * enhanceStandard, both on the view model's backgroundType.
 */
package app.remove.enhance

import app.network.createFormPart
import app.premium.PremiumManager
import app.util.createMultipartBodyPart
import java.io.File

class RequestEnhanceCoroutine(private val viewModel: EnhanceViewModel) {

    suspend operator fun invoke() = run {
        val zoomFactor = viewModel.uiState.value.zoomFactor.toString()
        val pathImage = viewModel.uiState.value.imagePath ?: viewModel.originalImagePath()
        val methodEnhance = viewModel.backgroundType

        val zoomFactorParam = createFormPart("zoom_factor", zoomFactor)

        val imagePart = File(pathImage).createMultipartBodyPart("input_image")

        val faceEnhancePart = createFormPart("face_model_ids", "0")

        return@run if (PremiumManager.isPremium()) {
            methodEnhance.enhanceFull(zoomFactorParam, imagePart, null, faceEnhancePart)
        } else {
            methodEnhance.enhanceStandard(zoomFactorParam, imagePart, null, faceEnhancePart)
        }

    }
}
