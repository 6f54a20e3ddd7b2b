/*
 * Keeps the before and after images in one state flow and saves the after image off the main
 * thread. A successful save sets the state's third value to true.
 */
package app.belrotro

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PremiumFlags

/** The result screen's view model: the before and after images, and saving the after one. */
class OnboardingUiState(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val resultStore: BelroTroStore
) : ViewModel() {
    @JvmField val state = MutableStateFlow(ResultUiState(null, null, false))
    @JvmField val imageRemover = imageRepository
    @JvmField val context = application
    /**
     * Null until a save succeeds, and set back to null by a failed one.
     */
    var savedPath: String? = null
    /** Saving is open to premium users, and to others once a reward ad was watched. */
    val unlocked = MutableStateFlow(PremiumFlags.isPremium)

    fun unlockResult() {
        unlocked.value = true
    }

    fun show(before: Bitmap?, after: Bitmap?) {
        // Each call replaces both images and clears the saved flag.
        state.value = ResultUiState(before, after, false)
    }

    /** Saves the after image; a saved file shows the saved popup. */
    fun save() = viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, RemoveResultCoroutine(this@OnboardingUiState, null) as suspend CoroutineScope.() -> Result<String?>)
        savedPath = result.getOrNull()
        // update replaces the state atomically with ResultUiState.copy, given true as the third
        // value.
        if (savedPath != null) state.update { ResultUiState.copy(it, null, null, true, 3) }
    }
}

typealias BelroTroViewModel = OnboardingUiState
