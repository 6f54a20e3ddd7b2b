/*
 * Checks which subscription offer BillingPlan exposes in offerDetailsFlow, by building
 * ProductDetails from hand-made offers and reading the flow's current value.
 */
package app.remove.bindings

import billing.BillingPlan
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds an offer with one pricing phase per value in micros; listOfNotNull turns a null tag
     * into an empty tag list.
     */
    private fun offer(vararg micros: Long, tag: String? = null) = ProductDetails.SubscriptionOfferDetails(
        ProductDetails.PricingPhases(micros.map { PricingPhase("P1M", 0, "", it) }), offerTags = listOfNotNull(tag))

    /** The offer a plan starts at: ScreenLambda 2's choice. */
    private fun cheapest(vararg offers: ProductDetails.SubscriptionOfferDetails) =
        BillingPlan(null, ProductDetails("pro", "Pro", null, offers.toList())).offerDetailsFlow.value

    @Test
    fun cheapestOfferIsTheLowestPositivePriceOfTheFirstTagThatMatches() {
        val newUserTrial = offer(0, 4_990_000, tag = "newuser")
        val newUser = offer(1_990_000, tag = "newuser")
        // Within the newuser tag the trial's lowest positive price is 4,990,000, so the 1,990,000
        // offer wins; the cheaper default offer loses because newuser matches first.
        assertSame(newUser, cheapest(offer(990_000, tag = "default"), newUserTrial, newUser))
        val first = offer(2_000_000)
        // With no tags, the first offer is returned even though a later one is cheaper.
        assertSame(first, cheapest(first, offer(1_000_000)))
        // An offer whose only price is zero has no positive price, so nothing is chosen.
        assertNull(cheapest(offer(0)))
    }

}
