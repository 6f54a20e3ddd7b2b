/*
 * Collects product ids of configured plans flagged isInApp, treating a missing plan list as empty,
 * and passes them to fetchProductDetails as INAPP products.
 */
package app.remove.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun SubscriptionRepository.queryInAppPlans(): ProductDetailsResult? {
    val plans =
        appSettings.premiumPlans()
            .orEmpty()
            .filter { it.isInApp }
            .map { it.productId.orEmpty() }
    return fetchProductDetails(BillingClient.ProductType.INAPP, plans)
}
