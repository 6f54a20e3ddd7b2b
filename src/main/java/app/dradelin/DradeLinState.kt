/*
 * Defines home's state and popup models and the init tasks that fill that state. Each task has the
 * suspend (CoroutineScope) -> Unit shape so the view model's scope can launch it, and most hand
 * straight on to a helper built from the view model. Tasks that change state go through
 * vm.uiState.update. That call reruns its copy lambda if another writer changes the value in
 * between, so concurrent tasks do not lose each other's fields.
 */
package app.dradelin

import android.content.Context
import ixvelio.app.remove.data.ServicesConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/** Home's state: the config's service lists, the popups' flags and the deal's clock. */
data class DradeLinUiState(
    val topBannerServices: List<String>,
    val selectorServices: List<String>,
    val savedPopupServices: List<String>,
    val tier1Services: List<String>,
    val tier2Services: List<String>,
    val showOnboarding: Boolean,
    val showSaleInfoDialog: Boolean,
    val isDradeLinAvailable: Boolean,
    val showServiceSelector: Boolean,
    val nowMillis: Long,
    val durationMillis: Long,
)

/** Something home shows as a popup, one at a time, in queue order. */
interface PopupItem

data class PopupQueue(val items: List<PopupItem>)

/** The limited deal popup: when it started, how long it runs, the plan's price and expiry. */
data class OnboardingUiState(
    val nowMillis: Long,
    val durationMillis: Long,
    val formattedPrice: String,
    val price: Float,
    val expiryDate: String,
    val discount: Float = 0f,
) : PopupItem

object OpenPremium

object ShowSuperEraseOnboarding

class FirstInitTask(private val vm: DradeLinViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LaunchRouterCoroutine(vm)(scope)
}

class SecondInitTask(private val vm: DradeLinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OnboardingCheck(vm)()
}

/** Takes the services config's lists into the state. */
class ThirdInitTask(private val vm: DradeLinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = ServicesConfig.default
        vm.uiState.update {
            // Only the five service lists change; the flags and the clock keep their values.
            it.copy(topBannerServices = c.homeTopBannerServices, selectorServices = c.homeSelectorServices,
                savedPopupServices = c.savedSuccessPopupServices, tier1Services = c.homeTier1Services, tier2Services = c.homeTier2Services)
        }
    }
}

class FourthInitTask(private val vm: DradeLinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeStateCollector(vm)()
}

/** A user who became premium is offered no deal. */
class HomeStateUpdate(private val vm: DradeLinViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(premium: Boolean) {
        // Only the true case writes. A false value leaves the current flag, so a deal already
        // ruled out stays off.
        if (premium) vm.uiState.update { it.copy(isDradeLinAvailable = false) }
    }
}

/** The save counter's reset for a new day; the NTP sync is network work, so it runs on IO. */
class FifthInitTask(private val vm: DradeLinViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * withContext suspends until the reset finishes on an IO thread, then returns to the caller's
     * dispatcher. The IO scope is what the reset lambda receives.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { CounterResetLambda(vm)(this) }
}

/**
 * The save counter code uses the deal view model itself.
 */
typealias SaveCounterViewModel = DradeLinViewModel
