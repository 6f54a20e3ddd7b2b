/*
 * Queries the album list on the IO dispatcher and publishes it, with its first album preselected,
 * into the view model's album state.
 */
package ixvelio.app.remove.screen.picker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun loadAlbums(viewModel: ImagePickerViewModel) {
    val repository = viewModel.pickerRepository
    val list = withContext(Dispatchers.IO) { repository.queryAlbums() }
    // Null when the query returns no albums, so no album is selected.
    val firstAlbum = list.firstOrNull()
    viewModel.albumsFlow.update { ImagePickerUiModel(list, firstAlbum) }
}

/** The coroutine body that ImagePickerViewModel launches: runs loadAlbums. */
class PickerListLoader(val viewModel: ImagePickerViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAlbums(viewModel)
}
