/*
 * Runs the repository's subscription check as one suspend call.
 */
package app.remove.subscription

import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionCheckCoroutine(private val repository: SubscriptionRepository) {
    suspend fun run() {
        repository.checkSubscription()
    }
}
