/*
 * Suspend function object that waits briefly, then writes the given progress into the view model's
 * UI state as the image adjustment value.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayedProgressUpdate(private val viewModel: EditBackgroundViewModel, private val progress: Float) :
	suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Short wait before the new value is applied
		delay(100L)
		// update swaps in the copy atomically, so other fields changed during the delay are kept.
		viewModel.uiState.update { it.copy(imageAdjustment = progress) }
	}
}
