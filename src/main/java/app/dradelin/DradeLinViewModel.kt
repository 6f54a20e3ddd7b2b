/*
 * Home-screen view model that decides whether to show the limited deal popup and holds popups and
 * one-off events for the screen. On creation it starts five init tasks as separate coroutines in
 * viewModelScope. For non-premium users, maybeShowDradeLinPopup checks the config. When eligible
 * it looks up the configured plan's price, appends an onboarding popup to popupQueue and logs an
 * analytics event. It then refreshes uiState either way.
 */
package app.dradelin

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionPlan
import app.domain.ConfigRepository
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsRepository
import dq.ApiService
import kotlinx.coroutines.channels.Channel
import app.prefs.AppState
import app.premium2.SubscriptionViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import ixvelio.app.remove.data.DradeLinConfig
import ixvelio.app.remove.repository.SubscriptionRepository

class DradeLinViewModel(
    val savedStateHandle: SavedStateHandle,
    imageRepository: ImageRepository,
    subscriptionRepository: SubscriptionRepository,
    application: Context,
    apiService: ApiService,
    val processingRepository: ImageRepository,
    val settingsRepository: SettingsRepository
) : SubscriptionViewModel(imageRepository, subscriptionRepository, application, apiService) {
    /**
     * Starts with empty lists, all flags false and zero times until maybeShowDradeLinPopup fills
     * in availability and timing.
     */
    val uiState = MutableStateFlow(
        DradeLinUiState(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), false, false, false, false, 0L, 0L)
    )

    val popupQueue = MutableStateFlow(PopupQueue(emptyList()))

    /** The NTP clock that the save counter's reset (FifthInitTask) reads. */
    val serverTime: ClockService = GlobalContext.get().get()

    /** One-off events for the home screen: OpenPremium, ShowSuperEraseOnboarding. */
    val events = Channel<Any>(Channel.BUFFERED)

    fun sendEvent(event: Any) {
        // trySend never suspends; if the buffer is full its failed result is ignored and the event
        // is not delivered.
        events.trySend(event)
    }

    /** The launch action is the limited deal popup; true when it is shown. */
    suspend fun handleLaunchAction(): Boolean = maybeShowDradeLinPopup()

    init {
        // Each launch returns at once, so no task waits for another to finish.
        viewModelScope.launch(block = FirstInitTask(this, application))
        viewModelScope.launch(block = SecondInitTask(this))
        viewModelScope.launch(block = ThirdInitTask(this))
        viewModelScope.launch(block = FourthInitTask(this))
        viewModelScope.launch(block = FifthInitTask(this))
    }

    suspend fun maybeShowDradeLinPopup(): Boolean {
        // Premium users get false, and uiState is left untouched.
        if (AppState.isPremiumUser()) return false
        val config: DradeLinConfig = ConfigRepository.getDradeLinConfig()
        val eligible = config.shouldShowDradeLinPopup()
        if (eligible) {
            val plans: List<SubscriptionPlan>? = com.facebook.appevents.i_2.p(com.facebook.appevents.i_2.l(subscriptionRepository.products))
            // A null plan list, or no plan matching config.planId, leaves the price text empty and
            // the price at 0.0f.
            val planEntry = plans?.firstOrNull { it.productId == config.planId }
            enqueuePopup(OnboardingUiState(AppState.currentTimeMillis(), config.getDurationMillis(), planEntry?.formattedPrice ?: "", planEntry?.price ?: 0.0f, config.expiryDateString ?: ""))
            Firebase.analytics.logEvent("LIMITED_DEAL_POPUP_LAUNCH", Bundle())

        }
        // Runs whether or not a popup was queued, so the screen's availability and timing stay
        // current.
        uiState.update { it.copy(isDradeLinAvailable = config.isDradeLinAvailable(), nowMillis = AppState.currentTimeMillis(), durationMillis = config.getDurationMillis()) }
        return eligible
    }

    fun enqueuePopup(popup: PopupItem) {
        val current = popupQueue.value.items
        // Appends to a copy, so popups keep their enqueue order; duplicates are kept.
        val updated = current.toMutableList().apply { add(popup) }
        popupQueue.update { it.copy(items = updated) }
    }

}
