/*
 * Checks how SubscriptionViewModel turns store purchases and the daily save counter into premium
 * state and limits. Each test seeds the counter in the DataStore, waits until the view model has
 * loaded it, then runs syncPurchasesJob. The first test has no purchase: the app stays free,
 * editor is capped at 3 saves, and the cap lifts once a counter for the next day is written. The
 * second test puts a monthly subscription in the fake store and checks premium flags,
 * acknowledgement, the stored product, its expiry and an analytics property, then clears the store
 * to see premium revoked.
 */
package app.premium2

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter
import jr.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PremiumFlags
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PremiumStatusTest {
    /**
     * The application is read when the test class is created, after Robolectric has set up the
     * environment for the test.
     */
    private val app = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() {
        BillingClient.clearPurchases()
        stopKoin()
    }

    /**
     * The counter is stored as JSON, with the day in epoch milliseconds and the count of editor
     * saves.
     */
    private fun saveCounter(day: Long, editor: Int) = runBlocking {
        app.dataStore.edit { it[SaveCounter.KEY] = """{"day":$day,"editor":$editor}""" }
    }

    private fun viewModelWithCounter(day: Long): SubscriptionViewModel {
        val vm = GlobalContext.get().get<SubscriptionViewModel>()
        // The main looper is spun in 5 ms steps until the view model's counter carries the seeded
        // day; without this the sync could run on a stale counter.
        while (vm.counter?.day != day) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm
    }

    @Test
    fun unpaidStoreLeavesAppFreeAndLimitedUntilANewDay() {
        val today = System.currentTimeMillis()
        saveCounter(today, 3)
        val vm = viewModelWithCounter(today)
        runBlocking { vm.syncPurchasesJob() }

        assertFalse(PremiumFlags.isPremium)
        assertFalse(Prefs.isPremium())
        // 3 editor saves reach the limit, while "anime", which has no count, is not limited.
        assertTrue(vm.isLimitReached("editor"))
        assertFalse(vm.isLimitReached("anime"))

        // The reset step's fresh counter for a new day lifts the limit.
        val tomorrow = today + 86_400_000L
        saveCounter(tomorrow, 0)
        viewModelWithCounter(tomorrow).let { assertFalse(it.isLimitReached("editor")) }
    }

    @Test
    fun purchaseTheStoreReportsMakesPremiumAndLiftsTheLimit() {
        // The remote plan list makes "pro_monthly" a subscription rather than an in-app product.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("PREMIUM_PLANS" to """[{"productId":"pro_monthly","isInApp":false,"isBest":true}]""")
        )
        // The purchase is dated a day before today, so its expiry one month later is still in the
        // future.
        val bought = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.timeInMillis
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"pro_monthly",
               "purchaseTime":$bought,"purchaseState":0,"purchaseToken":"tok","acknowledged":false}""", ""
        )
        // The purchase is unacknowledged, so the sync has to acknowledge it.
        BillingClient.putPurchase(BillingClient.ProductType.SUBS, purchase)
        val today = System.currentTimeMillis()
        saveCounter(today, 3)
        val vm = viewModelWithCounter(today)
        runBlocking { vm.syncPurchasesJob() }

        assertTrue(PremiumFlags.isPremium)
        assertTrue(Prefs.isPremium())
        assertTrue(purchase.isAcknowledged)
        assertEquals("pro_monthly", Prefs.getString(app, "PRODUCT_ID"))
        assertEquals("subs", Prefs.getString(app, "SUBSCRIPTION_TYPE"))
        // The expected expiry is the purchase time plus one calendar month, through
        // Calendar.MONTH, not plus a fixed 30 days.
        val expiry = Calendar.getInstance().apply { timeInMillis = bought; add(Calendar.MONTH, 1) }.timeInMillis
        assertEquals(expiry, app.getSharedPreferences("prefs", 0).getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        // The sync publishes premium as the analytics user property "is_premium".
        assertEquals("true", FirebaseAnalytics.getInstance().userProperties["is_premium"])
        assertFalse(vm.isLimitReached("editor"))

        // With the store empty, a new sync has to clear the premium preference again.
        BillingClient.clearPurchases()
        runBlocking { vm.syncPurchasesJob() }
        assertFalse(Prefs.isPremium())
    }
}
