package paywall

import billing.BillingPlan

/**
 * What the paywall shows. A null [subscription] counts as not subscribed; [promotedBillingPlan] is
 * the plan of the deal and the plan card, [selectedBillingPlan] the one the buy button buys.
 */
data class PremiumUiState(
    val layout: PremiumLayout,
    val billingPlans: List<BillingPlan>?,
    val selectedBillingPlan: BillingPlan?,
    val promotedBillingPlan: BillingPlan?,
    val dealTitle: String?,
    val isFreeTrialEnabled: Boolean,
    val isFreeTrialToggleVisible: Boolean,
    val subscription: SubscriptionState?,
)
