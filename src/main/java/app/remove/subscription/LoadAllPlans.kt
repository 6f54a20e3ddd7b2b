/*
 * Fetches subscription and in-app product details concurrently as async children of scope, then
 * pairs each product with its configured plan. Null query results are dropped, and subscription
 * products come before in-app ones.
 */
package app.remove.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import billing.BillingPlan as PremiumProduct
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun loadAllPlans(
    scope: CoroutineScope,
    repository: SubscriptionRepository
): List<PremiumProduct> {
    // A product id missing from settings gets index -1, so it sorts ahead of configured ones.
    val planLists = listOf(
        scope.async { repository.querySubscriptionPlans() },
        scope.async { repository.queryInAppPlans() },
    ).awaitAll().filterNotNull().map { result ->
        val planIdsInSetting = AppSettings.premiumPlans().orEmpty()
        // Keep the products in the order the plans are configured in the settings
        result.productDetailsList.orEmpty().sortedBy { details ->
            planIdsInSetting.indexOfFirst { it.productId == details.productId }
        }
    }
    val fullProducts = planLists.flatten()
    // plan is null when no configured plan has this product's id.
    return fullProducts.map { details ->
        val plan =
            repository.appSettings.premiumPlans()?.firstOrNull { it.productId == details.productId }
        PremiumProduct(plan, details)
    }
}
