/*
 * Reads three stored config entries by key and parses each from JSON, with one loader per entry
 * chosen by its index. Nothing is cached, so every invoke or current call reads and parses the
 * string again. The services and plan entries fall back to defaults on any failure, but the
 * subscription entry does not.
 */
package app.remove.subscription

import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.data.SubscriptionConfig
import mg.c

class ConfigLoader private constructor(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // A parse failure or null availableServices falls back to ServicesConfig.default.
            0 -> {
                try {
                    val value = requireNotNull(
                        JsonHelper.fromJson(
                            ServicesConfig::class.java,
                            ub.m_2.q().e("SERVICES_CONFIG")
                        )
                    )
                    // A config that parses but has no availableServices is treated as a failure
                    // and replaced by the default.
                    checkNotNull(value.availableServices)
                    return com.android.billingclient.api.b_2.s(value)
                } catch (e: Exception) {
                    return com.android.billingclient.api.b_2.s(ServicesConfig.default)
                }
            }

            1 -> {
                try {
                    // The type from PremiumPlanListType keeps the generic List<PremiumPlan> type
                    // that a plain class reference would lose.
                    return JsonHelper.gson.c(
                        ub.m_2.q().e("PREMIUM_PLANS"),
                        PremiumPlanListType().b
                    ) as List<PremiumPlan>
                } catch (e: Exception) {
                    return emptyList<PremiumPlan>()
                }
            }

            else -> {
                // There is no try block here, so parse errors reach the caller, and the nullable
                // result is returned as it is.
                return JsonHelper.fromJson(
                    SubscriptionConfig::class.java,
                    ub.m_2.q().e("SUBSCRIPTION_CONFIG")
                )
            }
        }
    }

    /** The config's value now. */
    fun current() = invoke()

    /**
     * The constructor is private, so these three instances, with indexes 0 to 2, are the only
     * loaders.
     */
    companion object {
        val servicesConfig = ConfigLoader(0)
        val premiumPlans = ConfigLoader(1)
        val subscriptionConfig = ConfigLoader(2)
    }
}
