/*
 * Hands out the loader's subscription config, read again at every call.
 */
package app.remove.subscription

/** The subscription settings under SUBSCRIPTION_CONFIG: current() reads them at each call. */
object SubscriptionSettings {
    fun settings() = ConfigLoader.subscriptionConfig
}
