/*
 * Queries the repository for purchases of the one-time inapp product type.
 */
package app.remove.subscription

import ixvelio.app.remove.repository.SubscriptionRepository

class InAppPurchasesLoader(private val repository: SubscriptionRepository) {
    suspend fun load() = repository.queryPurchases("inapp")
}
