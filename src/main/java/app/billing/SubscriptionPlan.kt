package app.billing

/** A plan the store offers, as the limited deal prices it. */
data class SubscriptionPlan(val productId: String, val formattedPrice: String, val price: Float)
