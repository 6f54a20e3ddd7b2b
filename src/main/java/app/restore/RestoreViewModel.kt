/*
 * Holds the restoration screen's state in uiState: before and after images, the video, the shown
 * media type, errors and save popups. Image restoration goes through InputStateHandler and the
 * video through RepositoryCallCoroutine, both writing results back with withResult. Saving copies
 * the result now shown into a pictures or movies folder through saveToFolder.
 */
package app.restore

import android.content.Context
import android.os.Environment
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.MediaType
import app.prefs.PreferenceHelper
import app.premium.PremiumManager
import app.remove.subscription.BillingRepository
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository
import app.util.saveToFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Errors carry a string resource id rather than text.
 */
data class RestorationError(@StringRes val messageRes: Int)

data class RestorationUiModel(
    val error: RestorationError? = null,
    val showRetry: Boolean = false,
    val showSavedImagePopup: Boolean = false,
    val showSavedVideoPopup: Boolean = false,
    val mediaType: MediaType = MediaType.IMAGE,
    val saveCount: Int? = null,
    val beforeImagePath: String? = null,
    val afterImagePath: String? = null,
    val videoPath: String? = null
)

/** The restoration screen's name for this view model. */
typealias RestorationViewModel = RestoreViewModel

class RestoreViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val billingRepository: BillingRepository
) : ViewModel() {
    /**
     * The save count is read from PreferenceHelper once, when the view model is made.
     */
    val uiState = MutableStateFlow(RestorationUiModel(saveCount = PreferenceHelper.getSaveCount()))
    /** The picked image's path; each new one is restored. */
    val inputState = MutableStateFlow<String?>(null)
    val repository = RestorationRepository(apiService, imageRepository, application)

    init {
        viewModelScope.launch { ViewModelStateCollector(this@RestoreViewModel).run() }
    }

    /** Restores the input again after an error. */
    fun retry() {
        // Nothing to retry before an input is picked.
        val input = inputState.value ?: return
        viewModelScope.launch { InputStateHandler(this@RestoreViewModel)(input) }
    }

    /** The video of the restored image, requested once. */
    fun loadVideoResult() {
        val input = inputState.value ?: return
        // A stored video path is kept; after a failure it stays null, so calling again requests it
        // once more.
        if (uiState.value.videoPath != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = RepositoryCallCoroutine(this@RestoreViewModel, input, "video").run()
            uiState.update { it.withResult(result) { path -> copy(videoPath = path) } }
        }
    }

    fun showMedia(mediaType: MediaType) = uiState.update { it.copy(mediaType = mediaType) }

    /**
     * Answers the same for every feature, from PremiumManager.isPremium().
     */
    fun isPremiumFeature(feature: String) = PremiumManager.isPremium()

    /** Saves the result shown to the app's pictures or movies folder. */
    fun onRewardEarned() {
        val state = uiState.value
        val image = state.mediaType == MediaType.IMAGE
        // Nothing is saved while the shown media has no result yet.
        val path = (if (image) state.afterImagePath else state.videoPath) ?: return
        application.saveToFolder(path, if (image) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)
        // Only the popup for the saved kind turns on; the other is switched off.
        uiState.update { it.copy(showSavedImagePopup = image, showSavedVideoPopup = !image) }
    }
}
