/*
 * Types for the premium screen: its state, the deal and layout kinds, the loading events of a
 * purchase flow, and a purchase's outcome.
 */
package app.premium.ui

import billing.BillingPlan

/** What the premium screen shows: the plans, the one chosen, how it is laid out and the user's state. */
data class PremiumUiState(
    val plans: List<BillingPlan>?,
    val selectedPlan: BillingPlan?,
    val planType: DealType,
    val screenMode: ScreenMode?,
    val premiumState: SubscriptionState?,
    val isSwitchOn: Boolean,
    val isLoading: Boolean,
    val dealStartTime: Long,
    val dealEndTime: Long,
    val dealTitle: String?,
)

enum class DealType { NORMAL, LIMITED_DEAL }

/**
 * HideLoading ends the loading state; PurchaseFailed is what collectPremiumEvents turns into a
 * failed PurchaseResult.
 */
enum class LoadingEvent { HideLoading, PurchaseFailed }

/** Passed by ordinal; the order is paywall.PremiumLayout's, so a mode shows its own layout. */
enum class ScreenMode { LIMITED_DEAL, POPUP, NORMAL }

typealias SubscriptionState = paywall.SubscriptionState

/** How a purchase flow ended. */
data class PurchaseResult(val purchased: Boolean)
