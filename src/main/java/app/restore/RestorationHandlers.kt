/*
 * Coroutine handlers for the restoration screen. InputStateHandler shows the input as the before
 * image, runs the image restoration on the IO dispatcher and writes the result, or an error with
 * retry, into uiState through withResult; the video callback loads a new video path into the
 * fragment's player.
 */
package app.restore

import androidx.media3.common.MediaItem
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The state with the result's path set, or the error and retry shown. */
fun RestorationUiModel.withResult(result: CustomResult<String>, set: RestorationUiModel.(String) -> RestorationUiModel) =
    if (result is CustomResult.Success) set(result.data).copy(error = null, showRetry = false)
    else copy(error = RestorationError(R.string.error_result_failed), showRetry = true)

/** Restores each new input image. */
class InputStateHandler(private val viewModel: RestorationViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(input: String) {
        // Clears the last error before the request, so a retry doesn't show the old one meanwhile.
        viewModel.uiState.update { it.copy(error = null, showRetry = false, beforeImagePath = input) }
        val result = withContext(Dispatchers.IO) { RepositoryCallCoroutine(viewModel, input, "image").run() }
        viewModel.uiState.update { it.withResult(result) { path -> copy(afterImagePath = path) } }
    }
}

/** Plays the video result once it is there. */
class ViewModelStateCollectorCallback(private val fragment: RestorationVideoResultFragment) : suspend (RestorationUiModel) -> Unit {
    override suspend fun invoke(model: RestorationUiModel) {
        val player = fragment.player ?: return
        val path = model.videoPath ?: return
        // Skips a path the player already holds, so repeated states don't reload it.
        if (player.currentMediaItem?.localConfiguration?.uri?.path == path) return
        player.setMediaItem(MediaItem.fromUri(android.net.Uri.fromFile(java.io.File(path))))
        player.prepare()
    }
}
