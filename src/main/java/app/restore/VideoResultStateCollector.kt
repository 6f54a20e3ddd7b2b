/*
 * Feeds each UI state from the fragment's view model to ViewModelStateCollectorCallback,
 * cancelling unfinished handling when a newer state arrives.
 */
package app.restore

import kotlinx.coroutines.flow.collectLatest

class VideoResultStateCollector(private val fragment: RestorationVideoResultFragment) {

    /**
     * Collects and updates the fragments components
     */
    suspend fun run() {
        fragment.viewModel.uiState.collectLatest(
            ViewModelStateCollectorCallback(
                fragment
            )
        )
    }

}
