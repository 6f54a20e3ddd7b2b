/*
 * Runs the album's paging load only while the activity is at least started; repeatOnLifecycle
 * cancels the collection on stop and runs loadAlbum again on the next start.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gallery.Album
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun collectWhenStarted(activity: ImagePickerActivity, album: Album) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadAlbum(activity, album)
    }
}

/** The coroutine body that AlbumStateCollector launches: runs collectWhenStarted. */
class PickerLifecycleCollector(val activity: ImagePickerActivity, val album: Album, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectWhenStarted(activity, album)
}
