/*
 * Acknowledges one purchase through the billing client that the repository holds, and reports
 * success as a Boolean.
 */
package app.remove.subscription

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

import ixvelio.app.remove.repository.SubscriptionRepository

class AcknowledgePurchase(
    private val purchaseToken: String?,
    private val repository: SubscriptionRepository
) {
    suspend fun acknowledge(): Boolean {
        val client = repository.billingClient
        // A missing token throws before the client is used. A missing client gives false, not an
        // error.
        val token = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        val result = client?.acknowledgePurchase(params)
        // Response code 0 is the billing library's OK code, so any other code counts as failure.
        return result != null && result.responseCode == 0
    }
}
