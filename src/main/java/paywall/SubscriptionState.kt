package paywall

data class SubscriptionState(
    val isSubscribed: Boolean,
)
