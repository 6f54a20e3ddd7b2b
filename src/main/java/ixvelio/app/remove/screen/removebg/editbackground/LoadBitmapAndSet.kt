/*
 * Loads the bitmap for imageUrl through the repository and publishes it in the UI state, then
 * stores imageUrl on the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadBitmapAndSet(private val viewModel: EditBackgroundViewModel, private val imageUrl: String) :
	suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val bitmap = viewModel.repository.loadBitmap(imageUrl)
		viewModel.uiState.update { it.copy(bitmap = bitmap) }
		viewModel.imageUrl = imageUrl
	}
}
