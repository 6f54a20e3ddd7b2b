/*
 * run restarts the repository's billing client connection with an empty listener; a null client
 * means nothing happens.
 */
package billing

import app.premium.ui.SuspendBlock
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlin.coroutines.Continuation

/** Connects the store's client again after it was found not ready. */
class ReconnectBillingClient(val repository: SubscriptionRepository, completion: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        repository.billingClient?.startConnection {}
    }
}
