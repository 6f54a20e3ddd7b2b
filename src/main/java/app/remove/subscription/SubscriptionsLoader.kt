/*
 * Asks the subscription repository for purchases of the subs product type and returns its answer.
 */
package app.remove.subscription

import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionsLoader(private val repository: SubscriptionRepository) {
    /** "subs" is the Play Billing product type for subscriptions. */
    suspend fun load() = repository.queryPurchases("subs")
}
