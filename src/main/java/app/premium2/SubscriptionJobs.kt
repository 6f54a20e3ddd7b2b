/*
 * Jobs of the subscription view model that refresh the store's purchases, then set the premium
 * status from the first purchased one. activePurchase works out what that purchase buys: a
 * one-time product when the remote plan list marks it in-app, else a subscription whose billing
 * period comes from the store's product details. The jobs further down only log.
 */
package app.premium2

import android.net.Uri
import billing.SubscriptionInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.delay
import timber.log.Timber

/** The purchase the store reports as purchased, with what it buys; null when there is none. */
private suspend fun SubscriptionViewModel.activePurchase(): Pair<Purchase?, SubscriptionInfo?>? {
    // Only the first purchase in PURCHASED state counts; pending purchases or an empty list give
    // null.
    val purchase = subscriptionRepository.purchases.value.orEmpty()
        .firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED } ?: return null
    // A purchase with no product id gets an empty id, which matches no plan and so is looked up as
    // a subscription.
    val productId = purchase.products.firstOrNull().orEmpty()
    val plan = subscriptionRepository.appSettings.premiumPlans()?.firstOrNull { it.productId == productId }
    if (plan?.isInApp == true) {
        return Pair(purchase, SubscriptionInfo(true, BillingClient.ProductType.INAPP, null))
    }
    val details = subscriptionRepository.fetchProductDetails(BillingClient.ProductType.SUBS, listOf(productId))
    // The last pricing phase of the first offer is taken, so a trial or intro phase before it is
    // skipped; a period such as P1M results, and any missing step gives null.
    val period = details?.productDetailsList?.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
    return Pair(purchase, SubscriptionInfo(false, BillingClient.ProductType.SUBS, period))
}

/** Syncs the store's purchases and sets the premium status from them. */
suspend fun SubscriptionViewModel.syncPurchasesJob() {
    subscriptionRepository.refreshPurchases()
    updatePremiumStatus(activePurchase())
}

suspend fun SubscriptionViewModel.purchasesUpdatedJob(purchases: List<Purchase>) {
    subscriptionRepository.handlePurchases(purchases)
    updatePremiumStatus(activePurchase())
}

suspend fun SubscriptionViewModel.subscriptionRefreshJob() {
    subscriptionRepository.refreshSubscriptions()
    updatePremiumStatus(activePurchase())
}

/** When the subscription's period ends, checks it again with the store. */
suspend fun SubscriptionViewModel.expiryJob(delayMillis: Long) {
    // Cancelling the job during the wait skips the check.
    delay(delayMillis)
    subscriptionRepository.checkSubscription()
    updatePremiumStatus(activePurchase())
}

// Nothing in the tree calls startPurchase or the handleUri forms, nor says what they do beyond
// their names; these only log the request.
fun SubscriptionViewModel.startPurchaseJob(plan: String) = logI("Purchase requested: $plan")

fun SubscriptionViewModel.handleUri(uri: Uri, index: Int) = logI("Uri $index: $uri")

fun logI(message: String) = Timber.i(message)

fun logE(message: String, e: Throwable) = Timber.e(e, message)
