package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun loadAlbums(viewModel: ImagePickerViewModel) {
    val repository = viewModel.albumRepository
    // The query runs on IO, and the update below resumes on the caller's context.
    val list = withContext(Dispatchers.IO) { repository.queryAlbums() }
    // An empty list gives a null first album.
    val firstAlbum = list.firstOrNull()
    viewModel.albumsFlow.update { ImagePickerUiModel(list, firstAlbum) }
}
