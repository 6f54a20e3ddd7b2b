/*
 * Turns the billing client's callback-based product details query into a suspending call: the
 * listener completes a deferred that the caller awaits.
 */
package app.remove.subscription

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun queryProductDetails(
    repository: SubscriptionRepository,
    productDetailsParams: QueryProductDetailsParams,
): ProductDetailsResult? {
    // With no billing client, returns null without querying.
    val client = repository.billingClient ?: return null
    val deferred = CompletableDeferred<ProductDetailsResult>()
    val cell = ProductDetailsResponseListener { billingResult, productDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
    client.queryProductDetailsAsync(productDetailsParams, cell)
    // Suspends until the listener fires; cancelling the caller ends the wait but not the query.
    return deferred.await()
}
