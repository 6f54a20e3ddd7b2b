/*
 * Subscription status, with the type defaulting to an empty string and lifetime to false.
 */
package paywall

data class SubscriptionState(
    val isSubscribed: Boolean,
    val subscriptionType: String = "",
    val isLifetime: Boolean = false,
)
