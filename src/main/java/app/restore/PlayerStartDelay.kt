package app.restore

import kotlinx.coroutines.delay

class PlayerStartDelay(
    private val fragment: RestorationVideoResultFragment
) {

    /**
     * Hides the player controls after a short delay
     */
    suspend fun run() {
        // Waits 500 ms after playback becomes ready, in the view's scope, so it ends with the view.
        delay(500)
        fragment.binding.playerView.hideController()
    }
}
