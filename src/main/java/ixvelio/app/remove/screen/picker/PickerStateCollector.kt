/*
 * Shows each album state on the activity; a newer state cancels an unfinished showAlbums call.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.collectLatest

suspend fun collectAlbumState(activity: ImagePickerActivity) {
    val albums = activity.getViewModel().albumsFlow
    albums.collectLatest { state -> activity.showAlbums(state) }
}
