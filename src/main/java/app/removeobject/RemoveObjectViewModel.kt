/*
 * Holds the object-removal screen's state. open stores the picked uri in the data store, loads it,
 * gives selectedBitmap's value to the erase repository's image store as its preview and scans; a
 * scan fills masks and clears the selection. Each recorded erase saves the current bitmap as a PNG
 * and appends a history entry, which undo pops to reload that erase's input and scan again.
 */
package app.removeobject

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.dataStore
import app.remove.scan.ScanObjectResponse
import app.remove.subscription.CounterStore
import app.remove.subscription.EraseRepository
import app.remove.subscription.ImageRepository
import app.remove.subscription.ScanObjectRequest
import dq.ApiService
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import jr.Prefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

enum class EraseErrorType { SCAN, ERASE }

object PreferenceKey {
    val SESSION_RESULT = stringPreferencesKey("SESSION_RESULT")
}

/** One erase: the image it started from and the image it gave, as file uris. */
class HistoryEntry(val inputUri: String, val resultUri: String, val isOriginal: Boolean)

/**
 * Oldest first; updateAdvancedErasedData appends and undo removes from the end.
 */
class EraseHistory {
    val entries = mutableListOf<HistoryEntry>()
}

/** The screen's inputs: the selected object masks and the prompt and style fields. */
data class RemoveObjectData(
    val maskDetails: List<Bitmap>? = null,
    val prompt: String? = null,
    val isFocused: Boolean = false,
    val style: String? = null,
    val isShowing: Boolean = false,
    val isSmartRemove: Boolean = false,
    val isQuickRemoveEnabled: Boolean = false
)

class RemoveObjectViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val eraseRepository: EraseRepository,
    val counterStore: CounterStore
) : ViewModel() {
    /** A device the server has registered. */
    val currentAccount: Boolean get() = Prefs.getBoolean(application, "REGISTERED_DEVICE_TOKEN", false)
    val history = EraseHistory()
    /**
     * selectedBitmap is this same mutable flow, so writes through either name reach both.
     */
    val _selectedBitmap = MutableStateFlow<Bitmap?>(null)
    val selectedBitmap = _selectedBitmap
    val currentData = MutableStateFlow(RemoveObjectData())
    /**
     * Null until a scan answers; undo clears it so its scan goes out without one.
     */
    var sessionId: String? = null
    var lineInfo: Bitmap? = null
    val _pastInitialUri = MutableSharedFlow<String>(replay = 1)
    val error = MutableStateFlow<Int?>(null)
    /** The found objects' masks by id. */
    val masks = MutableStateFlow<Map<String, Bitmap>>(emptyMap())
    /**
     * Keys into masks; emptied after each scan and each recorded erase.
     */
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    private var originalUri: String = ""

    init {
        viewModelScope.launch { initSession() }
    }

    fun originalImageUri() = originalUri

    /** Opens the picked image, keeps its uri as the session's, and scans it. */
    fun open(uri: String) = viewModelScope.launch {
        originalUri = uri
        // edit suspends until the value is written, so loading starts only after the uri is
        // stored.
        application.dataStore.edit { it[PreferenceKey.SESSION_RESULT] = uri }
        loadBitmap(uri)
        eraseRepository.imageStore.preview = selectedBitmap.value
        scan()
    }

    /**
     * Reads the uri twice: once for bounds only, then decoding a mutable bitmap with the sample
     * size found.
     */
    fun loadBitmapFromPrompt(prompt: String): Bitmap? {
        val uri = Uri.parse(prompt)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample while the longest side stays over 512, e.g. 3000x2000 goes 1, 2, 4, 8
        // and decodes near 375x250; with no bounds read the sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 512) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample; inMutable = true }
        return application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    suspend fun scan() {
        when (val result = ScanObjectRequest(sessionId, eraseRepository).execute()) {
            is CustomResult.Success -> onScanned(result.data)
            is CustomResult.Error -> showErrorDialog(result.errorCode, EraseErrorType.SCAN)
        }
    }

    private fun onScanned(response: ScanObjectResponse) {
        sessionId = response.sessionId
        // Keys are the masks' positions as strings; a mask that fails to decode is dropped without
        // renumbering, so masks 0 and 2 keep "0" and "2". A null list gives an empty map.
        masks.value = response.mask.orEmpty().mapIndexedNotNull { i, mask ->
            val bytes = android.util.Base64.decode(mask, android.util.Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { "$i" to it }
        }.toMap()
        // Old ids belong to the previous scan, so the selection is cleared before currentData is
        // refreshed.
        selectedIds.value = emptySet()
        onSelectionChanged()
    }

    fun showErrorDialog(code: Int, type: EraseErrorType) {
        error.value = code
    }

    fun onSelectionChanged() {
        // Ids missing from masks are skipped and an empty list becomes null, e.g. {"0","5"} with
        // only mask 0 gives one mask.
        currentData.update { data -> data.copy(maskDetails = selectedIds.value.mapNotNull { masks.value[it] }.ifEmpty { null }) }
    }

    fun erase(selectedObjects: List<String>) = viewModelScope.launch {
        eraseObject(selectedBitmap.value ?: return@launch, selectedObjects, false, false)
    }

    fun updateAdvancedErasedData(response: EraseObjectResponse, resultMasks: List<Bitmap>, hasPrompt: Boolean, hasStyle: Boolean) {
        val dir = File(application.cacheDir, "remove_object").apply { mkdirs() }
        // The first erase's input is the original image; later ones take the previous result.
        val input = history.entries.lastOrNull()?.resultUri ?: originalUri
        // Named by the entry count before appending, so after an undo the name is reused and the
        // old file overwritten.
        val result = File(dir, "result_${history.entries.size}.png")
        // If no bitmap is selected the file is left empty.
        result.outputStream().use { selectedBitmap.value?.compress(Bitmap.CompressFormat.PNG, 100, it) }
        history.entries += HistoryEntry(input, Uri.fromFile(result).toString(), false)
        lineInfo = null
        selectedIds.value = emptySet()
        onSelectionChanged()
    }

    /** Scans the erased image again, so the object list shows only what is left. */
    fun checkMaskFullExposure() {
        viewModelScope.launch { scan() }
    }

    /** Steps back to the image before the last erase. */
    fun undo() = viewModelScope.launch {
        val entry = history.entries.removeLastOrNull() ?: return@launch
        loadBitmap(entry.inputUri)
        eraseRepository.imageStore.preview = selectedBitmap.value
        sessionId = null
        scan()
    }
}
