package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gallery.Album

suspend fun collectWhenStarted(activity: ImagePickerActivity, album: Album) {
    // Collection is cancelled below STARTED and restarts loadAlbum each time the activity is
    // started again.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadAlbum(activity, album)
    }
}
