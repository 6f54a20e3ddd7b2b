/*
 * Loads subscription and in-app purchases at the same time in the given scope and passes the
 * combined list to the repository.
 */
package app.remove.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ixvelio.app.remove.repository.SubscriptionRepository

class PurchaseSyncCoroutine(
    private val scope: CoroutineScope,
    private val repository: SubscriptionRepository
) {
    suspend fun sync() {
        // A failure in either query makes awaitAll throw. Null results are dropped, so nothing is
        // handled when both are null, but two empty lists still call handlePurchases with an empty
        // list.
        listOf(
            scope.async { SubscriptionsLoader(repository).load() },
            scope.async { InAppPurchasesLoader(repository).load() }
        ).awaitAll().filterNotNull().takeIf {
            it.isNotEmpty()
        }?.let {
            repository.handlePurchases(it.flatten())
        }
    }
}
