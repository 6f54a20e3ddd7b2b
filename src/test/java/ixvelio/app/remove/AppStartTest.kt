/*
 * Boots the real Application under Robolectric and checks the launch path. The first test checks
 * that Koin's global context exists, that the launcher intent names HomeComposeActivity, and that
 * the activity reaches RESUMED showing the app name. The second test runs with no backend started,
 * waits for the application's startup job, and checks that nothing from the device registration
 * was stored.
 */
package ixvelio.app.remove

import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import ixvelio.app.remove.screen.home.HomeComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherStartsAndShowsTheAppName() {
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        // By the time the test body runs, the application has already started Koin.
        assertNotNull(GlobalContext.getOrNull())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeComposeActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java, launch).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // ScreenDump.texts covers both View text and Compose semantics, so the name is found
        // however the screen draws it.
        assertTrue(ScreenDump.texts(activity).contains(app.getString(R.string.app_name)))
    }

    @Test
    fun withNoServerStartupStoresNothing() {
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        // Joining startup makes the checks below see its final outcome rather than a run still in
        // progress.
        runBlocking { app.startup.join() }
        // With no server to answer, neither the country code nor the registration flag gets
        // written.
        assertNull(jr.Prefs.getString(app, "COUNTRY_CODE"))
        assertFalse(app.getSharedPreferences("prefs", 0).getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }
}
