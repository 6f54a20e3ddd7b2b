// Stands for Play Billing's com.android.billingclient.api.SkuDetails (the form of product details
// before ProductDetails), which is not served: a plain holder with only the members the app calls.
// As in Play Billing, the introductory and trial texts are empty when the product has none.
package com.android.billingclient.api

/**
 * Built from values here; Play Billing's parses a JSON string.
 */
class SkuDetails(
    val sku: String,
    // "subs" or "inapp"
    val type: String,
    val price: String,
    val freeTrialPeriod: String,
    val introductoryPrice: String,
    val introductoryPricePeriod: String,
    val introductoryPriceCycles: Int,
)
