package ixvelio.app.remove.data

import androidx.annotation.Keep

/**
 * A plan as the remote config lists it under PREMIUM_PLANS. isInApp marks a one-time product, and
 * isBest the plan that the paywall badges as the best deal.
 */
@Keep
data class PremiumPlan(
    val productId: String?,
    val isInApp: Boolean,
    val isBest: Boolean,
)
