/*
 * Drives the anime effect screen through resultState. A state change starts a fetch on the IO
 * dispatcher that moves the state from Loading to Ready or Error. continueAfterAd turns Ready into
 * Success, and only Success lets the result be shown or saved. stateFlow holds the inputs, while
 * the repository makes the request and the download.
 */
package app.animeimage

import android.content.Context
import android.os.Environment
import app.util.saveToFolder
import ixvelio.app.remove.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remove.subscription.BillingRepository
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The picked image and the chosen effect. */
data class AnimeImageState(val imagePath: String? = null, val effect: String? = null)

sealed class AnimeResultState {
    object Loading : AnimeResultState()
    /** The effect's image has arrived and waits for the interstitial. */
    data class Ready(val imagePath: String) : AnimeResultState()
    data class Success(val imagePath: String) : AnimeResultState()
    data class Error(val errorCode: Int) : AnimeResultState()
}

class AnimeImageViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val billingRepository: BillingRepository
) : ViewModel() {
    val stateFlow = MutableStateFlow(AnimeImageState())
    val resultState = MutableStateFlow<AnimeResultState>(AnimeResultState.Loading)
    val repository = AnimeRepository(apiService, imageRepository, application)

    init {
        // Launched once at construction in viewModelScope, so it is cancelled together with the
        // view model.
        viewModelScope.launch { StateObserverCoroutine(this@AnimeImageViewModel) }
    }

    /** Requests the effect's image once both the image and the effect are set. */
    fun onStateChanged(state: AnimeImageState?) {
        // A null state starts nothing. A state with either field null throws inside the coroutine
        // at the !! checks.
        if (state == null) return
        viewModelScope.launch(Dispatchers.IO) {
            // Each new request resets to Loading first, so a previous Success is hidden while
            // fetching.
            resultState.value = AnimeResultState.Loading
            val result = SuspendFetchCoroutine(this@AnimeImageViewModel, state.imagePath!!, state.effect!!, "png")
            // Anything that is not Success is cast to Error, and its errorCode passes through
            // unchanged.
            resultState.value = when (result) {
                is CustomResult.Success<*> -> AnimeResultState.Ready(result.data as String)
                else -> AnimeResultState.Error((result as CustomResult.Error).errorCode)
            }
        }
    }

    /** Saves the effect's image to the app's pictures. */
    fun onRewardEarned() {
        (resultState.value as? AnimeResultState.Success)?.let { application.saveToFolder(it.imagePath, Environment.DIRECTORY_PICTURES, R.string.popup_saved_image_title) }
    }

    /**
     * Only Ready moves on. In any other state the call does nothing.
     */
    fun continueAfterAd() {
        (resultState.value as? AnimeResultState.Ready)?.let { resultState.value = AnimeResultState.Success(it.imagePath) }
    }
}
