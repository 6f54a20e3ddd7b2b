/*
 * Checks the premium plans screen, which is drawn with Compose, by reading and clicking its
 * semantics nodes. Remote config defaults set before each test supply a yearly subscription marked
 * best and a lifetime in-app plan. open passes the screen mode as an ordinal and waits until plans
 * load. The tests cover each mode's layout, a failed buy and its retry, a store purchase shown as
 * subscribed, the popup sheet's plan choice and the back button.
 */
package ixvelio.app.remove.screen.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.premium.ui.LoadingEvent
import app.premium.ui.ScreenMode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.ScreenDump
import jr.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumPlanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read gives the event names logged so far, taking the first element of each
     * recorded pair.
     */
    private val events get() = FirebaseAnalytics.getInstance().a.events.map { it.first }

    /**
     * Runs before each test, so every activity reads the same two plans and a trial toggle that is
     * shown but off by default.
     */
    @Before
    fun config() = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
        mapOf(
            "PREMIUM_PLANS" to """[{"productId":"yearly","isInApp":false,"isBest":true},{"productId":"lifetime","isInApp":true}]""",
            "ONBOARDING_PLAN_CONFIG" to """{"show_toggle":true,"default_on":false}""",
        )
    )

    @After
    fun tearDown() {
        // Empties the fake store, so a purchase put there by one test does not make the next one
        // subscribed.
        BillingClient.clearPurchases()
        stopKoin()
    }

    private fun open(mode: ScreenMode): PremiumPlanActivity {
        val intent = Intent(app, PremiumPlanActivity::class.java).putExtra("screen_mode", mode.ordinal)
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup().get()
        // At most 500 rounds of idle plus 10 ms until the view model has plans, otherwise the
        // activity is returned as is.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.getViewModel().uiState.value.plans != null) return activity
            Thread.sleep(10)
        }
        return activity
    }

    /**
     * Walks the whole view tree, keeps the Compose roots and gathers all their semantics nodes
     * from the merged tree.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(view).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /**
     * Invokes the click action of the first clickable node whose text equals the label, instead of
     * sending a touch, then idles so the result settles. first throws when no node matches.
     */
    private fun click(view: View, text: String) {
        nodes(view).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachModeShowsTheStorePlansInItsLayout() {
        // Opens a fresh activity for every mode within one test.
        for (mode in ScreenMode.entries) {
            val activity = open(mode)
            val state = activity.getViewModel().uiState.value
            // Plans keep the configured order, and the best-marked yearly plan starts selected.
            assertEquals(listOf("yearly", "lifetime"), state.plans!!.map { it.productId() })
            assertEquals("yearly", state.selectedPlan!!.productId())
            // The remote config switches the trial off outside the normal mode.
            assertEquals(mode == ScreenMode.NORMAL, state.isSwitchOn)
            // The deal shows its one plan; the card and the list badge the best one.
            assertEquals(mode != ScreenMode.LIMITED_DEAL, ScreenDump.texts(activity).contains("Best deal"))
            // Every mode, including the single-plan deal, offers a Subscribe button.
            assertTrue(ScreenDump.texts(activity).contains("Subscribe"))
        }
    }

    @Test
    fun buyWithTheUnpaidStoreFailsOffersRetryAndLeavesTheAppFree() {
        val activity = open(ScreenMode.NORMAL)
        // The fake store has no purchase set up, so the buy fails.
        click(activity.window.decorView, "Subscribe")

        assertEquals(LoadingEvent.PurchaseFailed, activity.getViewModel().loadingState.value)
        assertTrue(events.contains("PREMIUM_PLAN_PURCHASED_FAILED"))
        // The failure dialog may appear a little later, so the test waits before reading its
        // window.
        ixvelio.app.remove.waitFor(100) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(nodes(dialog).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "The purchase did not go through." } == true })
        // A failed buy leaves the app free, and the screen still offers Subscribe.
        assertFalse(Prefs.isPremium())
        assertTrue(ScreenDump.texts(activity).contains("Subscribe"))

        click(dialog, "Try again")
        // Try again repeats the purchase, which fails once more and logs the failure event a
        // second time.
        assertEquals(2, events.count { it == "PREMIUM_PLAN_PURCHASED_FAILED" })
    }

    @Test
    fun aPurchaseInTheStoreShowsTheSubscribedSummary() {
        // The store has reported a purchase before the screen opens; the stored (free) state does not hide it.
        BillingClient.putPurchase(BillingClient.ProductType.SUBS, Purchase("""{"productId":"yearly","purchaseToken":"t1","purchaseTime":1}""", ""))
        // Refreshes the repository from Koin before the screen opens, so the screen starts from
        // the store's purchase.
        runBlocking { org.koin.core.context.GlobalContext.get().get<ixvelio.app.remove.repository.SubscriptionRepository>().refreshPurchases() }
        val activity = open(ScreenMode.POPUP)
        // Idles for up to 1500 rounds, sleeping 10 ms only while the premium state is not yet
        // subscribed.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.getViewModel().uiState.value.premiumState?.isSubscribed == true) return@repeat
            Thread.sleep(10)
        }
        val texts = ScreenDump.texts(activity)
        // The subscribed summary replaces the buy button.
        assertTrue(texts.contains("You are"))
        assertFalse(texts.contains("Subscribe"))
    }

    @Test
    fun popupModeOpensOnThePlanSheetWhereAPlanIsChosen() {
        val activity = open(ScreenMode.POPUP)
        // Reads the private window list of WindowManagerGlobal by reflection. The last root added
        // is the sheet window the popup mode opens.
        @Suppress("UNCHECKED_CAST")
        val sheet = (android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(android.view.WindowManagerGlobal.getInstance()) as List<View>).last()
        val texts = nodes(sheet).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.containsAll(listOf("Choose your plan", "yearly", "lifetime")))
        nodes(sheet).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.last().config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet closes half a second (real time) after the choice.
        repeat(200) { if (sheet.isAttachedToWindow) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        ixvelio.app.remove.waitFor(100) { activity.getViewModel().uiState.value.selectedPlan!!.productId() == "lifetime" }
        assertFalse(sheet.isAttachedToWindow)
    }

    @Test
    fun backLogsItsEventAndCloses() {
        val activity = open(ScreenMode.POPUP)
        // Back must log its event and finish the activity.
        activity.onBackPressed()
        assertTrue(events.contains("PREMIUM_PLAN_CLICK_BACK"))
        assertTrue(activity.isFinishing)
    }
}
