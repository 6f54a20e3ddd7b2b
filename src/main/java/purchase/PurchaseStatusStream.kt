/*
 * Wraps the subscription repository; collect suspends until checkSubscription finishes and returns
 * its result.
 */
package purchase

import ixvelio.app.remove.repository.SubscriptionRepository

/** The store's purchase status: collecting it syncs the purchases into the repository. */
class PurchaseStatusStream(val repository: SubscriptionRepository) {
    suspend fun collect() = repository.checkSubscription()
}
