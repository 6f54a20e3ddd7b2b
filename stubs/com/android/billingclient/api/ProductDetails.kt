// Stands for Play Billing's com.android.billingclient.api.ProductDetails, which is not served: a
// plain holder of a product's store details, with only the members the app calls. Prices are the
// store's formatted text; periods are ISO-8601 (P3D, P1W, P1M, P1Y).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val name: String,
    // Set for one-time (in-app) products, null for subscriptions.
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    // Set for subscriptions: the base plan and its offers. Null for one-time products.
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String)

    /**
     * offerToken defaults to empty; Play Billing's subscription offers always carry one.
     */
    class SubscriptionOfferDetails(val pricingPhases: PricingPhases, val offerToken: String = "", val offerTags: List<String> = emptyList())

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /** One step of what a subscriber pays; a free trial is a phase priced at 0. */
    class PricingPhase(
        val billingPeriod: String,
        val billingCycleCount: Int,
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String = "",
    )
}
