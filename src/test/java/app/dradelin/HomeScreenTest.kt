/*
 * Launches HomeComposeActivity under Robolectric and drives it by tapping rendered texts. It
 * checks the service card that opens the picker, the promo shown only to free users, the store
 * prices in the deal sheet, the plan modes each entry point opens, and a store-reported purchase
 * that turns the home premium once the plans screen closes.
 */
package app.dradelin

import androidx.compose.ui.platform.AndroidUiDispatcher
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import android.app.Activity
import app.premium.ui.ScreenMode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.koin.core.context.GlobalContext
import prefs.PremiumFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @After
    fun tearDown() {
        // Purchases and the premium flag are reset so that no state from one test makes the next
        // one premium.
        BillingClient.clearPurchases()
        PremiumFlags.setPremium(false)
        stopKoin()
    }

    private fun launchHome(premium: Boolean): HomeComposeActivity {
        // Compose's AndroidUiDispatcher.Main is one per JVM; a test that ended with its dispatch posted
        // (and dropped by Robolectric) leaves it waiting for good, and no state change recomposes.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
        // IS_PREMIUM is committed before the activity is built so that its first composition reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putBoolean("IS_PREMIUM", premium).commit()
        // Idling after setup lets the first composition and its posted work run before any tap.
        return Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun tap(home: HomeComposeActivity, text: String) = ScreenDump.tap(home.window.decorView, text)

    /** The next plans screen the home started (a new user's walkthrough may have started before it). */
    private fun startedPlans(home: HomeComposeActivity) =
        generateSequence { shadowOf(home).nextStartedActivity }.first { it.component!!.className == PremiumPlanActivity::class.java.name }

    @Test
    fun tappingAServiceCardOpensThePickerWithIt() {
        val home = launchHome(premium = false)
        tap(home, home.getString(R.string.service_remove_background))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, started.component!!.className)
        // The card passes its service key, here "remove_background", to the picker in
        // EXTRA_SERVICE.
        assertEquals("remove_background", started.getStringExtra(ImagePickerActivity.EXTRA_SERVICE))
    }

    @Test
    fun freeUserGetsThePromo() {
        val home = launchHome(premium = false)
        assertTrue(home.getString(R.string.home_promo_deal) in ScreenDump.texts(home))
    }

    @Test
    fun getTheDealShowsTheStorePlansInTheDealSheet() {
        val home = launchHome(premium = false)
        // The floating button opens the deal sheet.
        tap(home, home.getString(R.string.home_button_floating))
        // The sheet lists the plans' prices once the app's startup has taken them in from the store.
        ixvelio.app.remove.waitFor(400) { ScreenDump.texts(home).containsAll(listOf("$2.99", "$19.99", "$39.99")) }
    }

    @Test
    fun premiumUserGetsNoPromo() {
        val home = launchHome(premium = true)
        assertFalse(home.getString(R.string.home_promo_deal) in ScreenDump.texts(home))
    }

    @Test
    fun theProChipAndTheDealOpenTheirOwnPlans() {
        val home = launchHome(premium = false)
        tap(home, "PRO")
        // The PRO chip opens the plans screen in NORMAL mode.
        assertEquals(ScreenMode.NORMAL.ordinal, startedPlans(home).getIntExtra("screen_mode", -1))
        tap(home, home.getString(R.string.home_button_floating))
        val subscribe = home.getString(R.string.premium_plan_subscribe_button)
        // The subscribe button appears only once the deal sheet has composed, so the test waits
        // for it before tapping.
        ixvelio.app.remove.waitFor(100) { subscribe in ScreenDump.texts(home) }
        tap(home, subscribe)
        // The sheet's subscribe button opens the plans screen in LIMITED_DEAL mode.
        assertEquals(ScreenMode.LIMITED_DEAL.ordinal, startedPlans(home).getIntExtra("screen_mode", -1))
    }

    @Test
    fun aPurchaseTheStoreReportsMakesTheHomePremiumWhenThePlansClose() {
        val home = launchHome(premium = false)
        tap(home, "PRO")
        val plans = startedPlans(home)
        // The purchase is reported through the billing client held by the repository from Koin,
        // the same path a store update takes.
        GlobalContext.get().get<SubscriptionRepository>().billingClient!!
            .reportPurchase(BillingClient.ProductType.SUBS, Purchase("""{"productId":"yearly","purchaseToken":"t1","purchaseTime":1}""", ""))
        // The test waits until the purchase has been handled and the premium preference is set.
        ixvelio.app.remove.waitFor(200) { jr.Prefs.isPremium() }
        // Returning RESULT_CANCELED from the plans screen stands for the user closing it; the home
        // must then refresh from the stored premium state, whatever the result code.
        shadowOf(home).receiveResult(plans, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertFalse(home.getString(R.string.home_promo_deal) in ScreenDump.texts(home))
    }
}
