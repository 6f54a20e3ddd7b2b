/*
 * Declares the paywall layouts; ordinals 0, 1 and 2 follow declaration order, so NORMAL, the
 * missing-mode fallback, must stay at 2.
 */
package paywall

/**
 * How the paywall shows its plans. PremiumScreen branches on the ordinal: LIMITED_DEAL shows the
 * deal, POPUP the promoted plan card, NORMAL the plan list. The screen modes that
 * PremiumPlanActivity reads by ordinal follow the same order: a missing mode reads as 2, NORMAL.
 */
enum class PremiumLayout {
    LIMITED_DEAL,
    POPUP,
    NORMAL,
}
