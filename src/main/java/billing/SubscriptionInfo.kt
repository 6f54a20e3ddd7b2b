package billing

/**
 * What a purchase buys: a lifetime (one-time) product or a subscription of the given product type,
 * renewed each billingPeriod (ISO-8601, such as P1M), null for a lifetime product.
 */
class SubscriptionInfo(val isLifetime: Boolean, val subscriptionType: String, val billingPeriod: String?)
