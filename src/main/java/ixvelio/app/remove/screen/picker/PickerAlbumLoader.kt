package ixvelio.app.remove.screen.picker

import gallery.Album
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadAlbum(activity: ImagePickerActivity, album: Album) {
    val viewModel = activity.getViewModel()
    // Paged images of the album, shared and cached in the view model's scope
    val images = viewModel.getAlbumImages(album.name)
    // Plain collect shows each paging emission in order and suspends until the flow ends or is
    // cancelled.
    images.collect { pagingData -> activity.showImages(pagingData) }
}

/** The coroutine body that AlbumLoadSuspend launches: runs loadAlbum. */
class PickerAlbumLoader(val activity: ImagePickerActivity, val album: Album, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAlbum(activity, album)
}
