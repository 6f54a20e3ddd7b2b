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
import kotlinx.coroutines.withTimeout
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

        activity.openService("remove_object")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, started.component!!.className)
        assertEquals("remove_object", started.getStringExtra(ImagePickerActivity.EXTRA_SERVICE))
    }

    @Test
    fun superEraseSwitchStoresTheSettingAndLeavesPremiumUnset() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(ScreenDump.texts(activity).contains(activity.getString(R.string.setting_label_super_erase)))

        app.remove.setting.SettingsReceiverInvoker(activity.settingsViewModel)(true)
        ShadowLooper.idleMainLooper()
        val key = booleanPreferencesKey("SUPER_ERASE_ENABLED")
        val prefs = runBlocking { withTimeout(5000) { activity.dataStore.data.first { it[key] != null } } }
        assertEquals(true, prefs[key])
        assertFalse(jr.Prefs.isPremium())
    }
}
