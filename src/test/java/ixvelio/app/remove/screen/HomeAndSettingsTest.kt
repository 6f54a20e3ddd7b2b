/*
 * Drives the home, settings and editor settings activities under Robolectric and checks where
 * their actions lead. Actions are triggered by building the app's handler objects directly on
 * fields of the activity, such as its tools or settings view model, rather than by tapping. The
 * resulting navigation is read from Robolectric's record of started activities, and the stored
 * setting is read back from the activity's DataStore.
 */
package ixvelio.app.remove.screen

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.dataStore
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeAndSettingsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeListsServicesAndOpeningOneStartsThePickerWithIt() {
        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val texts = ScreenDump.texts(activity)
        assertTrue(texts.contains(activity.getString(R.string.service_remove_object)))
        assertTrue(texts.contains(activity.getString(R.string.service_remove_background)))

        // The handler is invoked with the service key, and the picker receives that key as
        // EXTRA_SERVICE.
        app.dradelin.ServiceSelectionHandler(1, activity.tools, app.dradelin.ColorBackgroundType())("remove_object")
        // nextStartedActivity also removes the intent, so the later check sees only the settings
        // launch.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, started.component!!.className)
        assertEquals("remove_object", started.getStringExtra(ImagePickerActivity.EXTRA_SERVICE))

        app.dradelin.HomeActionReference(2, activity.tools).runAction()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnTheHomeShowsTheSharePopupWhoseExitLeaves() {
        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // Back on the home screen opens the share popup, tagged "share", and does not finish the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        val popup = activity.supportFragmentManager.findFragmentByTag("share") as app.share.ShareDialogFragment
        assertFalse(activity.isFinishing)
        // Exit in the popup finishes the host activity.
        popup.binding!!.btnExit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun superEraseSwitchStoresTheSettingAndLeavesPremiumUnset() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(ScreenDump.texts(activity).contains(activity.getString(R.string.setting_label_super_erase)))

        // Invoking the receiver with true turns super erase on through the activity's settings
        // view model.
        app.remove.setting.SettingsReceiverInvoker(activity.settingsViewModel)(true)
        // The edit runs its transform on the main thread, so the looper is idled while waiting.
        val key = booleanPreferencesKey("SUPER_ERASE_ENABLED")
        var stored: Boolean? = null
        // Up to 100 rounds of idling and 20 ms sleeps, about two seconds; once stored holds a
        // value, the remaining rounds do nothing.
        repeat(100) {
            if (stored == null) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }.also { stored = runBlocking { activity.dataStore.data.first()[key] } }
        }
        assertEquals(true, stored)
        // Turning on super erase does not mark the user as premium.
        assertFalse(jr.Prefs.isPremium())
    }

    @Test
    fun settingsBackClosesThroughTheNavigationFlow() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Emitting on the navigation flow makes the activity finish once the looper runs its
        // collector.
        activity.viewModel.navigationAction.tryEmit(Unit)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editorSettingsShowSuperEraseAndOpenPremium() {
        val activity = Robolectric.buildActivity(ixvelio.app.remove.screen.setting.editor.EditorSettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(ScreenDump.texts(activity).contains(activity.getString(R.string.setting_label_super_erase)))
        // The premium screen is started at once, with no looper idle needed, and its class is
        // compared by name.
        activity.launchPremiumActivity()
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
