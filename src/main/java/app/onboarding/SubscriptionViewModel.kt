/*
 * Onboarding subscription view model over the base one, holding a UI state flow that starts with
 * both flags false and launching a startup task when created. pollSubscriptionStatus runs two
 * steps through dk.f_2.Z, the second being restorePurchases, which refreshes purchases and passes
 * the first purchased one to updatePremiumStatus. launchBilling initializes billing for an
 * activity before refreshing and loading products.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.premium2.SubscriptionViewModel as BaseSubscriptionViewModel
import app.remove.billing.BillingManager
import app.remove.image.BitmapHandler
import app.remove.subscription.DailyLimitConfig
import app.remove.subscription.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionViewModel(
    context: Context,
    val billingManager: BillingManager,
    bitmapHandler: BitmapHandler,
    dailyLimitConfig: DailyLimitConfig,
    val navigator: Navigator,
    repository: SubscriptionRepository,
) : BaseSubscriptionViewModel(bitmapHandler, repository, context, dailyLimitConfig) {

    val uiState = MutableStateFlow(OnboardingUiState(false, false))

    init {
        viewModelScope.launch(block = StartupTask(2, null))
    }

    suspend fun pollSubscriptionStatus(): Any? {
        dk.f_2.Z(10_000L, PollWaitTask(2, null))
        return dk.f_2.Z(10_000L) { restorePurchases() }
    }

    suspend fun restorePurchases() {
        if (!subscriptionRepository.isBillingAvailable()) return
        subscriptionRepository.refreshPurchases()

        val purchases = com.facebook.appevents.i_2.p(com.facebook.appevents.i_2.l(subscriptionRepository.purchases))
        // Purchase state 1 means purchased
        val activePurchase = (purchases ?: emptyList()).firstOrNull { it.purchaseState == 1 }
        updatePremiumStatus(activePurchase?.let { Pair(it, null) })
    }

    suspend fun launchBilling(activity: Activity) {
        billingManager.initialize(activity)
        // Refresh and product loading are each gated on readiness at that moment.
        if (billingManager.isReady()) {
            billingManager.client.refresh()
        }
        if (billingManager.isReady()) {
            billingManager.products().load()
        }
    }
}
