/*
 * Checks how the onboarding screen's subscription view model keeps the premium flag in line with
 * the fake billing store. One test polls an empty store after the flag was set. The other puts a
 * purchase in the store before launch and waits for the screen to pick it up. tearDown empties the
 * store and clears the flag, so no test inherits premium state.
 */
package ixvelio.app.remove.screen.onboarding

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PremiumFlags

@RunWith(RobolectricTestRunner::class)
class OnboardingRestoreTest {
    @After
    fun tearDown() {
        BillingClient.clearPurchases()
        PremiumFlags.setPremium(false)
        stopKoin()
    }

    @Test
    fun restoreWithTheStoreUnpaidClearsPremium() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        PremiumFlags.setPremium(true)
        // Polls directly and blocks until done. The store holds no purchase, so both the global
        // flag and the UI state must end up false.
        runBlocking { activity.subscriptionViewModel.pollSubscriptionStatus() }
        assertFalse(PremiumFlags.isPremium)
        assertFalse(activity.subscriptionViewModel.uiState.value.isPremium)
    }

    @Test
    fun theWalkthroughRestoresAPurchaseTheStoreHolds() {
        // The purchase is built from JSON and an empty signature, and placed in the fake store
        // before the activity exists.
        BillingClient.putPurchase(BillingClient.ProductType.SUBS, Purchase("""{"productId":"yearly","purchaseToken":"t1","purchaseTime":1}""", ""))
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Nothing calls a poll here, so the activity's own startup has to restore the purchase
        // within the wait.
        ixvelio.app.remove.waitFor(200) { activity.subscriptionViewModel.uiState.value.isPremium }
        assertTrue(PremiumFlags.isPremium)
    }
}
