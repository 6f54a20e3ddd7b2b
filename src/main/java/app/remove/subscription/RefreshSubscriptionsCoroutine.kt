/*
 * Runs the repository's subscription refresh as one suspend call.
 */
package app.remove.subscription

import ixvelio.app.remove.repository.SubscriptionRepository

class RefreshSubscriptionsCoroutine(private val repository: SubscriptionRepository) {
    suspend fun run() {
        repository.refreshSubscriptions()
    }
}
