/*
 * Keeps the photo editor's undo history and publishes the current image to the screen. Every
 * change to the history goes through restore, which decodes the current state's image into
 * sourceBitmap before setting stateFlow, so observers see a state only once its bitmap is loaded.
 * Tools open and close through selectTool, and applyEditedImage turns a tool's output uri into a
 * new history state.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.premium2.SubscriptionViewModel
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The editor's history of images: past ends with the current one, future holds undone ones. */
class History {
    val past = mutableListOf<EditorState>()
    val future = mutableListOf<EditorState>()
    fun current(): EditorState? = past.lastOrNull()
}

/** Where the editor writes the images its tools make. */
class EditorFiles(private val context: Context) {
    /**
     * A fixed name in the cache directory: every call returns the same path, so a later write
     * replaces the earlier image.
     */
    fun getDefaultImagePath(): String = File(context.cacheDir, "editor_default.png").path

    fun saveBitmap(bitmap: Bitmap): String? {
        // The millisecond timestamp gives each save its own file, so saves replace one another
        // only when made in the same millisecond.
        val file = File(context.getExternalFilesDir(null), "editor/edited_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        // The path comes back only when compress reports success, otherwise null; the quality of
        // 100 has no effect on PNG, which is lossless.
        return file.outputStream().use { if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) file.path else null }
    }
}

class EditorViewModel(subscriptionRepository: SubscriptionRepository, private val context: Context) :
    SubscriptionViewModel(Unit, subscriptionRepository, context, Unit) {
    val fileHelper = EditorFiles(context)
    val history = History()
    val savedStates = mutableListOf<EditorState>()
    /**
     * Uri.EMPTY rather than null until the opened image is set.
     */
    var originImageUri: Uri = Uri.EMPTY
    var sourceBitmap: Bitmap? = null
    val toolState = MutableStateFlow<EditorTool?>(null)
    val stateFlow = MutableStateFlow<EditorState?>(null)
    val resetEvent = MutableStateFlow(0)
    val limitState: Flow<Int?> = count

    fun getCurrentTool(): EditorTool? = toolState.value

    /** Closing a tool drops what it previews. */
    fun selectTool(tool: EditorTool?) {
        // Raising the counter makes every close a new value, because a StateFlow drops a value
        // equal to the current one; collectors therefore see each close, even two in a row.
        if (tool == null) resetEvent.value++
        toolState.value = tool
    }

    fun getCurrentImageUri(): Uri? = history.current()?.uri

    /** A first state starts the history anew; any new state drops what was undone. */
    fun addState(state: EditorState, first: Boolean) {
        // Clearing past first means a first state leaves exactly one entry, so undo does nothing
        // right after it.
        if (first) history.past.clear()
        history.future.clear()
        history.past.add(state)
        restore()
    }

    fun addCropState(state: EditorState, first: Boolean) = addState(state, first)

    /** The image a tool made becomes the current one, and the tool closes. */
    fun applyEditedImage(uri: Uri, saved: Boolean = false) {
        // The new state records the tool that was open when the image was applied, read before
        // selectTool(null) clears it.
        val state = EditorState(getCurrentTool(), uri)
        if (saved) savedStates.add(state)
        addState(state, false)
        selectTool(null)
    }

    fun canRestore(states: List<EditorState>): Boolean = states.isNotEmpty()

    fun undo() {
        // At least one state must stay in past, so the first image can never be undone; with one
        // or no entries the call does nothing.
        if (history.past.size < 2) return
        // Moving the last past entry to the front of future lets redo take back the most recently
        // undone state first. For example, past A,B,C becomes past A,B with future C, and a second
        // undo gives past A with future B,C.
        history.future.add(0, history.past.removeAt(history.past.lastIndex))
        restore()
    }

    fun redo() {
        if (history.future.isEmpty()) return
        // Redo takes from the front of future, reversing undo's insert: past A with future B,C
        // becomes past A,B with future C.
        history.past.add(history.future.removeAt(0))
        restore()
    }

    private fun restore() {
        val state = history.current()
        // The image is read on the calling thread. An empty history, a uri the resolver cannot
        // open, or data BitmapFactory cannot decode each leave sourceBitmap null.
        sourceBitmap = state?.uri?.let { uri -> context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
        // Set after the bitmap, so a collector reacting to the state finds sourceBitmap already
        // matching it.
        stateFlow.value = state
    }
}
