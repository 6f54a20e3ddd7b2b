/*
 * Holds the video screen's state flow, which starts with no file, and the share targets that
 * ShareUtils uses.
 */
package video

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** The video result screen's state: the video made, if any. */
class VideoViewModel(val context: Context) : ViewModel() {
    val uiState = MutableStateFlow(VideoUiState())
}

data class VideoUiState(val video: File? = null)

/** Where a file is shared: an app by its package, or any app chosen by the user. */
enum class ShareTarget(val packageName: String?) {
    /**
     * ANY has a null package, which ShareUtils passes to setPackage, so the chooser lists every
     * matching app.
     */
    ANY(null),
}
