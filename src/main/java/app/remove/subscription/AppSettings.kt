/*
 * Gives the remote plan list a typed form; the unchecked cast does not check the element type.
 */
package app.remove.subscription

import ixvelio.app.remove.data.PremiumPlan

/** The plans the remote config lists under PREMIUM_PLANS, read at each call. */
object AppSettings {
    @Suppress("UNCHECKED_CAST")
    fun premiumPlans(): List<PremiumPlan>? = ConfigLoader.premiumPlans() as List<PremiumPlan>?
}
