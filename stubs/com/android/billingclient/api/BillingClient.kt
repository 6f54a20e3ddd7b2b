// Stands for Play Billing's com.android.billingclient.api.BillingClient, which is not served: a
// store that is always unpaid. It connects at once, answers product details for the products asked
// (the ones the app's plan config names, priced from its price list) and owns no purchases. Only a
// test's own call of putPurchase or reportPurchase puts a purchase in it.
// A purchase flow ends at once as the user cancelled it, with no purchase.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private var ready = false

    fun isReady(): Boolean = ready

    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    /**
     * Reports USER_CANCELED to the listener and returns it at once; Play Billing returns OK when
     * its flow shows and reports the outcome later.
     */
    fun launchBillingFlow(activity: android.app.Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.USER_CANCELED, "User canceled")
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Unknown product ids still get details here, where Play Billing omits them; pro_yearly as
        // subs gives one phase, P1Y at $19.99.
        val details = params.productList.map { product ->
            val (period, micros) = prices[product.productId] ?: ("P1M" to 0L)
            val price = if (micros == 0L) "" else String.format(java.util.Locale.US, "$%.2f", micros / 1e6)
            if (product.productType == ProductType.INAPP) {
                ProductDetails(product.productId, product.productId, ProductDetails.OneTimePurchaseOfferDetails(price), null)
            } else {
                val basePlan = ProductDetails.PricingPhase(period, 0, price, micros, if (micros == 0L) "" else "USD")
                val offer = ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(listOf(basePlan)))
                ProductDetails(product.productId, product.productId, null, listOf(offer))
            }
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = purchases.filter { it.type == params.productType }.map { it.purchase }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val owned = purchases.firstOrNull { it.purchase.purchaseToken == params.purchaseToken }
        // Changes the stored Purchase itself; Play Billing's Purchase keeps what its JSON says.
        owned?.purchase?.isAcknowledged = true
        val code = if (owned != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onAcknowledgePurchaseResponse(BillingResult(code, ""))
    }

    /** For tests only: the store then owns this purchase and reports it to the listener, as a completed purchase flow does. */
    fun reportPurchase(productType: String, purchase: Purchase) {
        putPurchase(productType, purchase)
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
    }

    private class Owned(val type: String, val purchase: Purchase)

    companion object {
        /**
         * Static, so every client shares it until clearPurchases.
         */
        private val purchases = mutableListOf<Owned>()

        // The store's price list (the products of stubs/remote_config.json's plans): each one's period
        // and price in micros of USD. A product not in it is priced at nothing.
        private val prices = mapOf("pro_weekly" to ("P1W" to 2_990_000L), "pro_yearly" to ("P1Y" to 19_990_000L), "pro_lifetime" to ("" to 39_990_000L))

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: the store then owns this purchase of the given product type. */
        fun putPurchase(productType: String, purchase: Purchase) {
            purchases += Owned(productType, purchase)
        }

        /** For tests only: the store owns nothing again. */
        fun clearPurchases() = purchases.clear()
    }
}
