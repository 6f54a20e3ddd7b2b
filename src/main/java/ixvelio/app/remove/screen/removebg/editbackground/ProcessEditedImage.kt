/*
 * Renders and saves the final edited image. The foreground bitmap is optionally transformed, then
 * composited by the repository onto the selected color or image background. The result is saved as
 * PNG or JPEG and written back to UI state. The function returns silently if the bitmap or
 * selection is missing. A null composite or failed save clears the processing state and reports
 * PROCESSING_FAILED.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import loading.LoadingState

class ProcessEditedImage(private val viewModel: EditBackgroundViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val bitmap = viewModel.uiState.value.bitmap ?: return
		val category = viewModel.uiState.value.selectedBackground?.first ?: return
		val colorHex = viewModel.uiState.value.selectedBackground?.second ?: return
		val appliedTouch = viewModel.uiState.value.foregroundTransform
		// Apply the user's move, scale and rotation to the foreground
		val adjustedBitmap = if (appliedTouch != null) {
			// Translation is measured in view pixels, so it is scaled to bitmap pixels. For
			// example, 50 in a 500-wide view on a 2000-wide bitmap becomes 200.
			val tx = appliedTouch.translationX * bitmap.width / appliedTouch.viewWidth
			val ty = appliedTouch.translationY * bitmap.height / appliedTouch.viewHeight
			val matrix = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
			val transformMatrix = Matrix()
			val px = bitmap.width / 2f
			val py = bitmap.height / 2f
			// Scale and rotation pivot on the bitmap centre and run before the translation, so the
			// shift itself is neither scaled nor rotated.
			transformMatrix.postScale(appliedTouch.scale, appliedTouch.scale, px, py)
			transformMatrix.postRotate(appliedTouch.rotation, px, py)
			transformMatrix.postTranslate(tx, ty)
			Canvas(matrix).drawBitmap(bitmap, transformMatrix, Paint())
			matrix
		} else { bitmap }
		viewModel.uiState.update { it.copy(processingState = LoadingState(0)) }

		val resultBitmap: Bitmap? = if (category is ColorCategory) {
			viewModel.repository.applyColorBackground(adjustedBitmap, colorHex, viewModel.uiState.value.colorOpacity)
		} else {
			val imageAdjustment = viewModel.uiState.value.imageAdjustment
			val backgroundTransform = viewModel.uiState.value.backgroundTransform
			viewModel.repository.applyImageBackground(colorHex, adjustedBitmap, backgroundTransform, imageAdjustment)
		}
		if (resultBitmap == null) {
			viewModel.clearProcessingState()
			viewModel.showError(1400, EditBackgroundError.PROCESSING_FAILED)
			return
		}
		val format: Bitmap.CompressFormat =
			if (category is ColorCategory && (Color.parseColor(colorHex) == 0 || viewModel.uiState.value.colorOpacity < 100.0f)) {
				Bitmap.CompressFormat.PNG
			} else {
				Bitmap.CompressFormat.JPEG
			}
		val imageBackground = viewModel.repository.saveBitmap(resultBitmap, format)
		if (imageBackground != null) {
			viewModel.uiState.update {
				it.copy(processingState = null, savedImage = imageBackground, isSaved = true)
			}
			viewModel.onSaveCompleted("remove_background")
		} else {
			viewModel.showError(1400, EditBackgroundError.PROCESSING_FAILED)
			viewModel.clearProcessingState()
		}
		resultBitmap.recycle()
	}
}
