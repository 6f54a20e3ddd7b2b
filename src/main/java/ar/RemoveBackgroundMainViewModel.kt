/*
 * Holds the editor's state as flows. The picked image is read, sent to ApiService, and both
 * bitmaps are decoded mutable. Success fills the preview and posts ToolbarEvent; failure sets
 * CloudState.Failed with RetryEvent. serverCutOut keeps the first result so refresh can return to
 * it, and replaceResult is the path that swaps the whole preview while feeding History.
 */
package ar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dq.ApiService
import iq.CloudState
import iq.DialogResult
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

enum class EditTab { ERASE, RESTORE }

/** The erase/restore editor's state; imageUri is the saved result, null until it is saved. */
data class RemoveBackgroundUiState(val selectedTab: EditTab = EditTab.ERASE, val imageUri: Uri? = null)

/** The picked image and its cut-out (the subject on transparent pixels). */
class PreviewImage(val original: Bitmap, val cutOut: Bitmap)

/** Results replaced whole (by refresh or crop), to go back to. */
class History {
    val undo = Stack<PreviewImage>()
    val redo = Stack<PreviewImage>()
}

/** The background removal: the server's cut-out of the picked image, and the editor's brush and history. */
class RemoveBackgroundMainViewModel(val apiService: ApiService, val application: Context) : ViewModel() {
    val uiState = MutableStateFlow(RemoveBackgroundUiState())
    val cloudState = MutableStateFlow<CloudState>(CloudState.Idle)
    val previewImageStateFlow = MutableStateFlow<PreviewImage?>(null)
    val isSaveState = MutableStateFlow(false)
    val brushSize = MutableStateFlow(60)
    /**
     * replay = 1 keeps the last event for a collector that subscribes after it was emitted.
     */
    val errorEventsStateFlow = MutableSharedFlow<DialogResult>(replay = 1)
    val undoStack = Stack<Bitmap>()
    val redoStack = Stack<Bitmap>()
    val history = History()
    private var serverCutOut: PreviewImage? = null
    private var pickedUri: Uri? = null

    /** Sends the picked image to the server; its cut-out becomes the result. */
    fun processImage(uri: Uri) {
        pickedUri = uri
        cloudState.value = CloudState.Loading
        viewModelScope.launch {
            runCatching {
                // A null stream throws inside runCatching, so it ends as a failure like any other.
                val bytes = withContext(Dispatchers.IO) { application.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
                val cutOut = apiService.removeBackground(bytes.toRequestBody("image/*".toMediaType())).bytes()
                PreviewImage(decode(bytes), decode(cutOut))
            }.onSuccess {
                serverCutOut = it
                previewImageStateFlow.value = it
                isSaveState.value = true
                cloudState.value = CloudState.Success
                errorEventsStateFlow.emit(ToolbarEvent)
            }.onFailure {
                // HttpException gives its HTTP status code; any other failure, including a network
                // error or an undecodable image, reports 1600.
                cloudState.value = CloudState.Failed(if (it is HttpException) it.code() else 1600, RetryEvent)
            }
        }
    }

    /**
     * Before any pick pickedUri is null and nothing runs.
     */
    fun retry() = pickedUri?.let(::processImage)

    /**
     * The copy is mutable ARGB_8888 so it can be drawn on; undecodable bytes make !! throw.
     */
    private fun decode(bytes: ByteArray) =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!.copy(Bitmap.Config.ARGB_8888, true)

    fun selectTab(tab: EditTab) = uiState.update { it.copy(selectedTab = tab) }

    /** Replaces the result whole, keeping the one before it to go back to. */
    fun replaceResult(result: PreviewImage) {
        // When there is a preview it goes onto History.undo. Clearing redo and the view model's
        // stroke stacks means a replacement ends any forward steps.
        previewImageStateFlow.value?.let { history.undo.push(it) }
        history.redo.clear()
        undoStack.clear()
        redoStack.clear()
        previewImageStateFlow.value = result
    }

    /** Back to the server's cut-out, dropping the brush edits. */
    fun refresh() = serverCutOut?.let { replaceResult(PreviewImage(it.original, it.cutOut.copy(Bitmap.Config.ARGB_8888, true))) }

    /** Saves the result as a PNG under the app's files; its path. */
    fun saveResult(cutOut: Bitmap): String {
        // The millisecond timestamp gives each save its own name in filesDir.
        val file = File(application.filesDir, "remove_background_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value 100 has no effect on it.
        file.outputStream().use { cutOut.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
