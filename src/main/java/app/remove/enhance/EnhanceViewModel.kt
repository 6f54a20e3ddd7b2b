/*
 * State and actions of the enhance screen: the picked image path comes from saved state, the
 * enhancement runs on the IO dispatcher through EnhanceImageCoroutine, and the edited path in
 * uiState is what a rewarded save writes to Pictures. Several getters only give other names to
 * injected dependencies.
 */
package app.remove.enhance

import android.content.Context
import android.os.Environment
import app.util.saveToFolder
import ixvelio.app.remove.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * zoomFactor starts at 2, and both paths start null.
 */
data class EnhanceUiState(
    val isLoading: Boolean = false,
    val imagePath: String? = null,
    val zoomFactor: Int = 2,
    val editedImagePath: String? = null
)

class EnhanceViewModel(
    val savedStateHandle: SavedStateHandle,
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService
) : ViewModel() {
    val uiState = MutableStateFlow(EnhanceUiState())
    val context: Context get() = application
    val imageStorage: ImageRepository get() = imageRepository
    /** The enhance endpoints are on the app's API service. */
    val backgroundType: ApiService get() = apiService

    /** The picked image, copied into the app's storage by the screen. */
    fun originalImagePath(): String = requireNotNull(savedStateHandle[IMAGE_PATH])

    /**
     * The coroutine gets the launched scope and is cancelled with viewModelScope when the view
     * model is cleared.
     */
    fun enhanceImage() = viewModelScope.launch(Dispatchers.IO) { EnhanceImageCoroutine(this@EnhanceViewModel)(this) }

    /** Saves the enhanced image to the app's pictures. */
    fun onRewardEarned() {
        // With no edited image path nothing is saved.
        uiState.value.editedImagePath?.let { context.saveToFolder(it, Environment.DIRECTORY_PICTURES, R.string.popup_saved_image_title) }
    }

    companion object {
        /**
         * originalImagePath throws when nothing is stored under this key.
         */
        const val IMAGE_PATH = "image_path"
    }
}
