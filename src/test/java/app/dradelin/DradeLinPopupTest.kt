/*
 * Launches the home screen with a remote "DRADE_LIN_CONFIG" countdown deal and checks the popup
 * that follows. launchHome sets the premium preference and the config default, then builds the
 * activity. launchHomeTwice waits for the app's startup job between two launches, so the second
 * launch counts as a returning user. The tests cover the popup that shows once a day, the
 * countdown in the top bar, where the claim button leads, the daily reset of the save counter and
 * the absence of any popup for premium users.
 */
package app.dradelin

import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import app.domain.ConfigRepository
import app.premium.ui.ScreenMode
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.robolectric.Shadows.shadowOf
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DradeLinPopupTest {

    @After
    fun tearDown() {
        // Clearing the defaults keeps this deal config out of later tests that share the Firebase
        // instance.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
    }

    private fun launchHome(premium: Boolean): HomeComposeActivity {
        // commit writes synchronously, so the activity sees IS_PREMIUM when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putBoolean("IS_PREMIUM", premium).commit()
        // start_from 0 and a 30-minute length in count_down mode make the deal live the moment the
        // home opens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("DRADE_LIN_CONFIG" to """{"show":true,"plan_id":"pro_yearly","start_from":0,"duration_in_min":30,"mode":"count_down"}""")
        )
        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** A returning user: the first launch, with the app's startup done, then the second. */
    private fun launchHomeTwice(premium: Boolean): HomeComposeActivity {
        val first = launchHome(premium)
        // Joining the application's startup job makes sure the first launch's work has finished
        // before the second launch.
        runBlocking { (RuntimeEnvironment.getApplication() as IxveLioApplication).startup.join() }
        ShadowLooper.idleMainLooper()
        // The first launch never queues a popup; only the second one may.
        assertTrue(first.dradeLinViewModel.popupQueue.value.items.isEmpty())
        return launchHome(premium)
    }

    @Test
    fun countdownDealShowsItsPopupOnceADay() {
        val home = launchHomeTwice(premium = false)
        waitFor(400) { home.dradeLinViewModel.popupQueue.value.items.isNotEmpty() }
        assertEquals(1, home.dradeLinViewModel.popupQueue.value.items.size)
        // The popup's price comes from the plan "pro_yearly", formatted as "$19.99".
        assertEquals("$19.99", (home.dradeLinViewModel.popupQueue.value.items[0] as OnboardingUiState).formattedPrice)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(home.dradeLinViewModel.uiState.value.isDradeLinAvailable)
        // Shown today already: the rules hold it back until tomorrow.
        assertEquals(false, ConfigRepository.getDradeLinConfig().shouldShowDradeLinPopup())
        // The top bar counts the deal down in place of the PRO chip.
        val texts = ScreenDump.texts(home)
        // The pattern matches an H:MM:SS timer such as "0:29:59", which is the countdown shown in
        // place of the chip.
        assertTrue(texts.any { it.matches(Regex("\\d+:\\d\\d:\\d\\d")) })
        assertTrue("PRO" !in texts)
        // The popup's button opens the limited deal's plans.
        ScreenDump.tap(ShadowDialog.getLatestDialog().window!!.decorView, home.getString(R.string.popup_limited_deal_button_claim))
        val plans = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
        // -1 is the default when the extra is missing, so the check fails unless screen_mode was
        // set.
        assertEquals(ScreenMode.LIMITED_DEAL.ordinal, plans.getIntExtra("screen_mode", -1))
    }

    @Test
    fun homeStartGivesANewDayAFreshSaveCounter() {
        val store = RuntimeEnvironment.getApplication().dataStore
        // The stored day is exactly 24 hours earlier, so it is never the same calendar day as now.
        val yesterday = System.currentTimeMillis() - 86_400_000L
        // The counter is seeded with 3 editor saves so that a reset to 0 can be seen.
        runBlocking { store.edit { it[SaveCounter.KEY] = """{"day":$yesterday,"editor":3}""" } }
        launchHome(premium = false)
        // The clock can't reach an NTP server here, so the reset falls back to the device's time.
        waitFor(400) { SaveCounter.fromJson(runBlocking { store.data.first()[SaveCounter.KEY] })!!.let { it.editor == 0 && premium.isSameDay(it.day, System.currentTimeMillis()) } }
    }

    @Test
    fun premiumUserGetsNoPopup() {
        val home = launchHomeTwice(premium = true)
        assertTrue(home.dradeLinViewModel.popupQueue.value.items.isEmpty())
        // getLatestDialog returns null only when no dialog was ever shown in this test.
        assertNull(ShadowDialog.getLatestDialog())
        // A premium user sees the "PRO" chip and no countdown.
        assertTrue("PRO" in ScreenDump.texts(home))
    }
}
