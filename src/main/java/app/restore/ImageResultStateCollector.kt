/*
 * Passes each UI state from the fragment's view model to UiUpdateAdapter with index 1, which fills
 * the before and after image slider.
 */
package app.restore

import kotlinx.coroutines.flow.collectLatest

class ImageResultStateCollector(private val fragment: RestorationImageResultFragment) {

    /**
     * Collects and updates the Ui
     */
    suspend fun run() {
        fragment.viewModel.uiState.collectLatest(
            UiUpdateAdapter(
                fragment,
                1
            )::updateUi
        )
    }
}
