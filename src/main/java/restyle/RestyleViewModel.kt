/*
 * Holds the restyle screen's state and starts all of its work on viewModelScope. At creation it
 * loads the styles, starts observing credits and fetches the credit count. Picking a style runs a
 * loader for that style on the IO dispatcher and then fetches the credits again. Failures go into
 * the state together with an action that a retry can run. Saving copies the current output to the
 * pictures folder and, for users without premium, adds one to a per-feature counter in preferences
 * that shouldShowLimitDialog compares with the daily limit.
 */
package restyle

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceHelper
import app.premium.PremiumManager
import app.remove.subscription.ImageRepository
import app.util.saveToFolder
import com.bumptech.glide.c_2
import dq.ApiService
import ixvelio.app.remove.R
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Restyles the picked image (stored as input_image in the image store) in the server's styles. */
class RestyleViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val apiService: ApiService
) : ViewModel() {
    val repository = RestyleRepository(apiService)
    val mutableState = MutableStateFlow(RestyleUiState())
    /**
     * A read-only view of mutableState; helpers that are handed this view model write through
     * mutableState.
     */
    val state: StateFlow<RestyleUiState> = mutableState
    /**
     * Null until the first credit request finishes, then the wrapped result of the latest request.
     */
    val credits = MutableStateFlow<CustomResult<Int>?>(null)
    /** The saved output of each style done so far. */
    val outputCache = mutableMapOf<String, String>()
    /** The server's id of the uploaded input; once known it is sent instead of the file. */
    var imageId: String? = null
    val imageStore get() = imageRepository
    /** Set once a rewarded ad was watched to its end. */
    var isSaveAllowed = false

    /**
     * loadStyles and loadCredits each launch their own coroutine, so init returns before any
     * result arrives.
     */
    init {
        loadStyles()
        viewModelScope.launch { ObserveCreditsCoroutine(this@RestyleViewModel).observe() }
        loadCredits()
    }

    fun loadStyles() {
        viewModelScope.launch { StylesLoader(this@RestyleViewModel).load() }
    }

    private fun loadCredits() {
        // The credit count is read from the repository response inside c_2.k0, and whatever that
        // call returns replaces credits.
        viewModelScope.launch { credits.value = c_2.k0 { repository.getCredits().credits } }
    }

    fun selectStyle(styleId: String) {
        // The loader runs on the IO dispatcher, and loadCredits is called only after it returns,
        // so the credits are fetched again after each style.
        viewModelScope.launch(Dispatchers.IO) {
            RestyleImageLoader(this@RestyleViewModel, styleId).load()
            loadCredits()
        }
    }

    /**
     * Stops the loading indicator and stores the code together with action, so a retry handler can
     * call action with this view model.
     */
    fun handleError(errorCode: Int, action: (RestyleViewModel) -> Unit) =
        mutableState.update { it.copy(isLoading = false, error = RestyleError(errorCode, action)) }

    /** True when the free saves of the day for the feature are used up. */
    fun shouldShowLimitDialog(feature: String): Boolean {
        // A feature with no configured counter never shows the dialog.
        val limit = DailyLimitUsageConfig().getCounter(feature) ?: return false
        // For example, a limit of 3 and a stored count of 3 gives true; the count is the one that
        // save() increments under the same key.
        return PreferenceHelper.getInt(context, countKey(feature)) >= limit
    }

    /** Saves the styled image to the pictures folder; free saves are counted. */
    fun save() {
        // Without an output path nothing is saved: ifEmpty returns from save itself.
        val path = state.value.outputImagePath.ifEmpty { return }
        context.saveToFolder(path, Environment.DIRECTORY_PICTURES, R.string.popup_saved_image_title)
        if (!PremiumManager.isPremium()) {
            // Premium saves are not counted; every other save adds one to SAVED_RESTYLE_COUNT.
            PreferenceHelper.putInt(context, PreferenceHelper.getInt(context, countKey("restyle")) + 1, countKey("restyle"))
        }
    }

    fun onRewardEarned() {
        isSaveAllowed = true
        save()
    }

    /**
     * The feature is uppercased, so "restyle" maps to SAVED_RESTYLE_COUNT in both save and
     * shouldShowLimitDialog.
     */
    private fun countKey(feature: String) = "SAVED_${feature.uppercase()}_COUNT"
}
