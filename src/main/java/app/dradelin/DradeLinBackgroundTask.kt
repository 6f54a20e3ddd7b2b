/*
 * Loads every store plan through loadAllPlans and replaces the subscription repository's product
 * list with one SubscriptionPlan per plan, so earlier entries are dropped.
 */
package app.dradelin

import app.billing.SubscriptionPlan
import app.remove.subscription.loadAllPlans
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The limited deal's background task: takes in the store's plans, whose prices the deal's popup and sheet show. */
class DradeLinBackgroundTask(val viewModel: DradeLinViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.subscriptionRepository
        // Each plan's amount comes from the last pricing phase of its first offer, in micros, and
        // is 0 when any level is missing.
        repository.products.value = loadAllPlans(scope, repository).map { plan ->
            val micros = plan.productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
            // Converts micros to units, e.g. 4,990,000 / 1e6 = 4.99f. A missing price string
            // becomes empty.
            SubscriptionPlan(plan.productId(), plan.price().orEmpty(), micros / 1e6f)
        }
    }
}
