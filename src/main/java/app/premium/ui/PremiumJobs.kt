/*
 * Coroutine bodies for the premium screen's view model, each a SuspendBlock so it can be launched
 * as a plain function object. One collects the purchase status stream, one maps the repository's
 * purchase list into the screen's premium state, one turns a purchase update from the store into a
 * premium status, and one loads the plans and picks the default selection.
 */
package app.premium.ui

import app.remove.subscription.loadAllPlans
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import purchase.PurchaseStatusStream

/** Syncs the store's purchases once the premium screen's view model starts. */
class ObservePurchaseStatus(val stream: PurchaseStatusStream, completion: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() = stream.collect()
}

/** Shows whether the store's purchases hold a purchased one, each time they change, once synced. */
class ObserveSubscriptions(val repository: SubscriptionRepository, val viewModel: PremiumViewModel, completion: Continuation<*>?) : SuspendBlock() {
    /**
     * A null list means the purchases are not synced yet and is skipped; an empty list shows as
     * not purchased, and the subscription type already in the state is kept.
     */
    override suspend fun run() = repository.purchases.collect { purchases ->
        if (purchases == null) return@collect
        val purchased = purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        viewModel.uiState.update { it.copy(premiumState = SubscriptionState(purchased, it.premiumState?.subscriptionType.orEmpty())) }
    }
}

/** Sets the premium status from the purchases the store reports. */
class PurchaseUpdateCoroutine(val purchases: List<Purchase>, val viewModel: PremiumViewModel, completion: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // With no purchased entry the view model receives null; otherwise the purchase, paired
        // with no subscription info.
        viewModel.updatePremiumStatus(purchase?.let { Pair(it, null) })
    }
}

/** Loads the store's plans and chooses the best one, else the first. */
class LoadPlansCoroutine(val viewModel: PremiumViewModel, completion: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        val plans = coroutineScope { loadAllPlans(this, viewModel.subscriptionRepository) }
        // Example: plans [A, B marked best, C] select B; with none marked best, A; with no plans,
        // null.
        val selected = plans.firstOrNull { it.premiumPlan?.isBest == true } ?: plans.firstOrNull()
        viewModel.uiState.update { it.copy(plans = plans, selectedPlan = selected) }
    }
}
