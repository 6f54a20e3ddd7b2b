/*
 * Robolectric tests that take the ad managers from the global Koin container and check their
 * callbacks and the notification channel. They rely on the application under test starting Koin.
 * Each test stops Koin afterwards, so the next test can start it again.
 */
package ads

import android.app.Activity
import android.app.NotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdManagersTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Every read builds and sets up a new activity.
     */
    private val activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun interstitialRunsTheActionAfterTheAd() {
        val manager = GlobalContext.get().get<InterstitialAdManager>()
        var closed = 0
        // The count is checked right after show returns, so the test expects the action to have
        // run exactly once by then.
        manager.show(activity) { closed++ }
        assertEquals(1, closed)
    }

    @Test
    fun rewardedAdGrantsItsReward() {
        val manager = GlobalContext.get().get<AdsManager>().rewardedAdManager
        var granted = false
        // The Boolean passed to the callback is the reward flag, which the test expects to be
        // true.
        manager.show(activity) { granted = it }
        assertTrue(granted)
    }

    @Test
    fun notificationChannelExistsAfterStart() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel id comes from a string resource, and the test expects the app's start to
        // have created that channel.
        assertNotNull(manager.getNotificationChannel(app.getString(ixvelio.app.remove.R.string.notification_channel_id)))
    }
}
