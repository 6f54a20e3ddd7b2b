// Stands for Play Billing's com.android.billingclient.api.Purchase, which is not served: a purchase
// read from its JSON as Play Billing's constructor does, with only the members the app calls.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val orderId: String? = json.optString("orderId").ifEmpty { null }
    val packageName: String = json.optString("packageName")
    val products: List<String> = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
        ?: listOfNotNull(json.optString("productId").ifEmpty { null })
    val purchaseTime: Long = json.optLong("purchaseTime")
    val purchaseToken: String = json.optString("token", json.optString("purchaseToken"))
    /**
     * Settable within the module for acknowledgePurchase; Play Billing's reads only the JSON.
     */
    var isAcknowledged: Boolean = json.optBoolean("acknowledged", true)
        internal set

    /** 1 purchased, 2 pending: the JSON's state 4 is pending, any other purchased. */
    val purchaseState: Int get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
