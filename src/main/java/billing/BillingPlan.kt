/*
 * Reads a store product for the paywall, preferring ProductDetails and falling back to SkuDetails
 * when it is null. Subscription prices come from one chosen offer: pricingPhases picks it, and its
 * last phase is the recurring price. Earlier phases priced at zero are the trial, and those priced
 * above zero are the intro price. The card getters below combine these into display text and a
 * per-month amount.
 */
package billing

import app.remove.bindings.ScreenLambda
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A plan the paywall offers: the configured [premiumPlan], null when the remote config lists no
 * plan for the product, and the store's details of the product. [skuDetails] is the older form of
 * those details, the fallback when [productDetails] is null.
 *
 * Periods are ISO-8601 texts such as P1W; a missing one is null or, where noted, empty.
 */
data class BillingPlan(
    val premiumPlan: PremiumPlan?,
    @JvmField val productDetails: ProductDetails?,
    @JvmField val skuDetails: SkuDetails? = null,
) {
    /** The offer bought when no trial or intro offer is: at first the cheapest by tag (ScreenLambda 2). */
    @JvmField
    val offerDetailsFlow = MutableStateFlow(ScreenLambda(this, 2)() as ProductDetails.SubscriptionOfferDetails?)

    /** Whether an offer with a trial or intro phase comes before the recurring one. */
    fun hasOffers(): Boolean =
        productDetails?.subscriptionOfferDetails.orEmpty().any { it.pricingPhases.pricingPhaseList.size > 1 }

    /**
     * Empty when both details are null.
     */
    fun productId(): String = productDetails?.productId ?: skuDetails?.sku.orEmpty()

    fun isOneTimePurchase(): Boolean {
        if (productDetails != null) {
            return productDetails.oneTimePurchaseOfferDetails != null
        }
        // Older details mark one-time products with type inapp.
        return skuDetails?.type == "inapp"
    }

    /** Price of the product, or for a subscription the recurring price after any trial or intro phase. */
    fun price(): String? {
        if (productDetails == null) {
            return skuDetails?.price
        }
        val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
        if (oneTimeOffer != null) {
            return oneTimeOffer.formattedPrice
        }
        // For phases [free P1W, $9.99 P1M] this is $9.99.
        return pricingPhases().lastOrNull()?.formattedPrice
    }

    /** Name of the product in the store, such as "Monthly". */
    fun periodLabel(): String? = productDetails?.name

    fun hasFreeTrial(): Boolean = !freeTrialPeriod().isNullOrEmpty()

    fun freeTrialPeriod(): String? {
        if (productDetails == null) {
            // An empty trial text from SkuDetails is made null so hasFreeTrial reads it as no
            // trial.
            return skuDetails?.freeTrialPeriod?.ifEmpty { null }
        }
        // A free trial is a phase priced at 0 before the recurring one
        return pricingPhases().dropLast(1).firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
    }

    /** The phase with a reduced, non-zero price before the recurring one; null for SkuDetails. */
    fun introductoryPricingPhase(): ProductDetails.PricingPhase? {
        // dropLast(1) leaves the recurring phase out: for phases [0, 2.99, 9.99] the result is the
        // 2.99 phase; without ProductDetails the list is empty.
        return pricingPhases().dropLast(1).firstOrNull { it.priceAmountMicros > 0L }
    }

    fun hasIntroductoryOffer(): Boolean {
        if (productDetails != null) {
            return introductoryPricingPhase() != null
        }
        return !skuDetails?.introductoryPrice.isNullOrEmpty()
    }

    /** Period of one introductory cycle; empty without an introductory offer. */
    fun introductoryPeriod(): String {
        // The ProductDetails phase wins; otherwise SkuDetails fills in, and empty means neither
        // has one.
        return introductoryPricingPhase()?.billingPeriod ?: skuDetails?.introductoryPricePeriod.orEmpty()
    }

    /** Introductory price; empty without an introductory offer. */
    fun introductoryPrice(): String {
        return introductoryPricingPhase()?.formattedPrice ?: skuDetails?.introductoryPrice.orEmpty()
    }

    // The plan card's reading of the plan: its name, the price it is bought at (the intro price
    // when there is one, struck-through recurring price beside it with the saving), the period.
    val id: String get() = productId()

    fun title(): String = periodLabel().orEmpty()

    /**
     * False when there is no recurring phase, as with SkuDetails only.
     */
    fun isFree(): Boolean = recurringPhase()?.priceAmountMicros == 0L

    fun trialDays(): String = freeTrialPeriod().orEmpty()

    fun isSaveLabelShown(): Boolean = introductoryPricingPhase() != null

    /** The intro price's saving on the recurring price, as a percentage ("40%"). */
    fun saveLabel(): String {
        val full = recurringPhase()?.priceAmountMicros ?: return ""
        val intro = introductoryPricingPhase()?.priceAmountMicros ?: return ""
        // Integer micros math truncates: intro 5,990,000 and full 9,990,000 give 599000000 /
        // 9990000 = 59, so the label reads 41%.
        return "${100 - intro * 100 / full}%"
    }

    /**
     * The card shows the intro price when one exists, else the recurring or one-time price.
     */
    fun period(): String = if (isSaveLabelShown()) introductoryPrice() else price().orEmpty()

    fun trialSubtitle(): String = price().orEmpty()

    fun periodLength(): String = recurringPhase()?.billingPeriod.orEmpty()

    /** The recurring price per month, for periods of a month or longer; null otherwise. */
    fun priceAmount(): Double? {
        val phase = recurringPhase() ?: return null
        // Weeks and days are not counted, so P1W gives 0 months; an unparseable period also gives
        // 0.
        val months = try { org.joda.time.Period.parse(phase.billingPeriod).let { it.years * 12 + it.months } } catch (e: IllegalArgumentException) { 0 }
        // P1Y at 59,990,000 micros gives 59.99 / 12, about 5.00; zero months gives null.
        return if (months > 0) phase.priceAmountMicros / 1e6 / months else null
    }

    /**
     * An empty code becomes null.
     */
    fun currency(): String? = recurringPhase()?.priceCurrencyCode?.ifEmpty { null }

    private fun recurringPhase(): ProductDetails.PricingPhase? = pricingPhases().lastOrNull()

    // Phases of the subscription offer shown: the first offer with a phase before the recurring
    // one (a trial or an intro price), else the first offer, which then is a plain base plan.
    private fun pricingPhases(): List<ProductDetails.PricingPhase> {
        val offers = productDetails?.subscriptionOfferDetails.orEmpty()
        // Offers without a trial or intro phase are passed over while one with them exists.
        val offer = offers.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 } ?: offers.firstOrNull()
        return offer?.pricingPhases?.pricingPhaseList.orEmpty()
    }
}
