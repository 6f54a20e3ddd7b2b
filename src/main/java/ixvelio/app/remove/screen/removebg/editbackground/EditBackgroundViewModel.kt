/*
 * Keeps the editor's state in one MutableStateFlow that the screen both writes and reads, and runs
 * loading and saving in viewModelScope so that the work survives a configuration change. load
 * starts the cut-out and the background list side by side, and saveImage starts the save work.
 * events exposes only changes of the processing state, and errors hands each error out once.
 * refresh recomputes the uses left today after backgrounds load, after a pick and after each
 * counted save.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.datastore.dataStore
import app.premium2.SubscriptionViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.JsonHelper
import app.remove.subscription.SettingsStore
import dq.ApiService
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.base.ErrorState
import ixvelio.app.remove.screen.base.ResultWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The background editor: the cut-out, the background picked for it, the sliders, and the save. */
class EditBackgroundViewModel(
    val imageRepository: ImageRepository,
    subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val settingsStore: SettingsStore
) : SubscriptionViewModel(imageRepository, subscriptionRepository, application, apiService) {
    val context: Context get() = application
    /**
     * Shares the same ImageRepository with the repository, which loads, composes and saves the
     * images.
     */
    val repository = EditBackgroundRepository(imageRepository)
    val uiState = MutableStateFlow(EditBackgroundUiModel())
    /** Whether a save is running: its loading state, or null. */
    val events = uiState.map { it.processingState }.distinctUntilChanged()
    /**
     * A Channel rather than a state flow, so an error is handed out once and is not replayed to a
     * new collector.
     */
    private val _errors = Channel<ErrorState>()
    /**
     * receiveAsFlow gives each error to one collector only.
     */
    val errors = _errors.receiveAsFlow()
    var imageUrl: String? = null

    /** Opens the cut-out at imageUrl and loads the backgrounds. */
    fun load(imageUrl: String) {
        // The two loads run concurrently, and neither waits for the other.
        viewModelScope.launch(block = LoadBitmapAndSet(this, imageUrl))
        viewModelScope.launch(block = LoadBackgrounds(this))
    }

    /** Sets the uses left today on the save button. */
    fun refresh() {
        val limit = dailyLimitConfig.getCounter(SERVICE)
        // null hides the count, both when the limit is reached and when no limit is set. Example:
        // limit 5 with 2 saves counted gives 3, and a missing counter counts as 0.
        uiState.update { it.copy(counter = if (isLimitReached(SERVICE) || limit == null) null else limit - (counter?.getCounter(SERVICE) ?: 0)) }
    }

    fun onBackgroundsLoaded() = refresh()

    /**
     * A finished rewarded ad saves straight away.
     */
    fun onAdRewarded() = saveImage()

    fun saveImage() {
        viewModelScope.launch(block = ProcessEditedImage(this))
    }

    /**
     * Resetting lets the next save's state be emitted again, because events skips repeated values.
     */
    fun clearProcessingState() = uiState.update { it.copy(processingState = null) }

    fun showError(errorType: Int, error: EditBackgroundError) {
        // Sends errorType wrapped in ResultWrapper; send on this unbuffered channel waits for a
        // collector, which is why it runs in a coroutine.
        viewModelScope.launch { _errors.send(ResultWrapper(errorType, null)) }
    }

    /** Counts the save as one of today's uses of the service. */
    fun onSaveCompleted(service: String) {
        viewModelScope.launch {
            // edit reads and writes in one atomic transaction, so two saves finishing together are
            // both counted; with nothing stored yet, a counter starts at the current time with
            // every count at zero.
            application.dataStore.edit { preferences ->
                val saved = SaveCounter.fromJson(preferences[SaveCounter.KEY]) ?: SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0)
                // Only remove_background is counted here, and other services leave the stored
                // counter unchanged.
                if (service == SERVICE) preferences[SaveCounter.KEY] = JsonHelper.gson.toJson(saved.copy(removeBackground = saved.removeBackground + 1))
            }
            // Runs only after the edit has completed.
            refresh()
        }
    }

    companion object {
        /**
         * The feature's key for the daily limit and the limit check.
         */
        const val SERVICE = "remove_background"
    }
}
