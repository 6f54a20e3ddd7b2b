package app.restore

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.restore.RestorationActivity

class RestoreStateCollector(private val activity: RestorationActivity) {

    /**
     * Collects the UI state and renders it into the activity
     */
    suspend fun run() {
        // Index 0 selects the activity branch of UiUpdateAdapter.
        activity.viewModel.uiState.collectLatest(UiUpdateAdapter(activity, 0)::updateUi)
    }
}
