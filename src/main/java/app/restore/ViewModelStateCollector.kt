/*
 * Hands each non-null input state to InputStateHandler. Values equal to the previous one are
 * skipped, and unfinished handling is cancelled when a newer state arrives.
 */
package app.restore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class ViewModelStateCollector(private val viewModel: RestorationViewModel) {

    /**
     * Collects distinct values from [RestorationViewModel.inputState]
     */
    suspend fun run() {
        viewModel.inputState
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest(InputStateHandler(viewModel))
    }

}
