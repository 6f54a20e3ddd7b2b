/*
 * Drives the object-removal editor against the fake backend. open() waits for app startup, builds
 * a 60x40 white picture with a red box and a blue box, and opens the activity on it. It then waits
 * until the object scan lists two rows. The tests cover erasing one object, an erase refused for
 * an unregistered device, the before/after result with a reward-gated save, the settings button
 * and resuming the last session. The backend runs once for the whole class, while Koin is stopped
 * after each test.
 */
package ixvelio.app.remove.screen.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import backend.Backend
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.onboarding.SuperBelroTroFragment
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import java.io.File
import jr.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RemoveObjectTest {
    /**
     * A getter, so each test reads the application Robolectric created for it rather than one
     * cached from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() {
        // Joins the startup job before stopping Koin, so startup work does not outlive the test's
        // dependency graph.
        runBlocking { app.startup.join() }
        stopKoin()
    }

    private fun waitFor(check: () -> Boolean) = ixvelio.app.remove.waitFor(400, check)

    /** Opens the screen with a white picture holding a red and a blue box, once its objects are found. */
    private fun open(): RemoveObjectActivity {
        // The app's startup registers the device with the server.
        runBlocking { app.startup.join() }
        // The red box covers x and y 5..19 (15x15). The blue box covers x 35..49 and y 10..29
        // (15x20). White pixels separate them, so the scan has two distinct objects to find.
        val image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (y in 5 until 20) for (x in 5 until 20) image.setPixel(x, y, Color.RED)
        for (y in 10 until 30) for (x in 35 until 50) image.setPixel(x, y, Color.BLUE)
        val file = File(app.cacheDir, "pick.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java, Intent().setData(Uri.fromFile(file))).setup().get()
        waitFor { activity.binding.objectListView.childCount == 2 }
        return activity
    }

    @Test
    fun scanFindsTheObjectsAndEraseChangesOnlyTheSelectedOnesPixels() {
        val activity = open()
        val before = activity.viewModel.selectedBitmap.value!!
        // Takes the mask under key "0" as the first row's object, which is the one clicked next.
        val mask = activity.viewModel.masks.value.getValue("0")
        activity.binding.objectListView.getChildAt(0).performClick()
        activity.binding.btnQuickRemove.performClick()
        // A finished erase both adds one history entry and drops the erased object's row, leaving
        // one of the two.
        waitFor { activity.viewModel.history.entries.size == 1 && activity.binding.objectListView.childCount == 1 }
        val after = activity.viewModel.selectedBitmap.value!!
        // Every pixel the mask covers (alpha above 0) must turn white. Every other pixel must stay
        // as it was, so a point in the blue box, such as (40,15), keeps its blue.
        for (y in 0 until 40) for (x in 0 until 60) {
            if (Color.alpha(mask.getPixel(x, y)) > 0) assertEquals(Color.WHITE, after.getPixel(x, y))
            else assertEquals(before.getPixel(x, y), after.getPixel(x, y))
        }
    }

    @Test
    fun eraseOnAnUnregisteredDeviceShowsError1600InTheErrorPopup() {
        val activity = open()
        // Switches the registration flag off after the scan, so only the erase request runs as an
        // unregistered device.
        Prefs.putBoolean(app, "REGISTERED_DEVICE_TOKEN", false)
        activity.binding.objectListView.getChildAt(1).performClick()
        activity.binding.btnQuickRemove.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent)!!.text
        // The popup text must match exactly, and the history stays empty, so a refused erase
        // leaves no undo step.
        assertEquals("Something went wrong (error 1600).", message)
        assertTrue(activity.viewModel.history.entries.isEmpty())
    }

    @Test
    fun doneShowsBeforeAndAfterAndSaveAfterARewardAdWritesTheAfterImage() {
        val activity = open()
        activity.binding.btnDone.performClick()
        // Idling lets the fragment transaction commit, so the result fragment is the only
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as SuperBelroTroFragment
        assertEquals(2131362914, R.id.to_result)
        assertTrue(fragment.getBinding().imageBefore.drawable != null && fragment.getBinding().imageAfter.drawable != null)
        val save = fragment.requireView().findViewById<Button>(R.id.btnSave)!!
        // Save starts disabled and is enabled only by the unlock button's reward flow.
        assertFalse(save.isEnabled)
        fragment.requireView().findViewById<Button>(R.id.btnUnlock)!!.performClick()
        waitFor { save.isEnabled }
        save.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("SavedSuccessDialog") != null }
        // The saved file is 60 wide, the input's width, so the full-size after image was written.
        assertEquals(60, BitmapFactory.decodeFile(fragment.viewModel.value.savedPath).width)
    }

    @Test
    fun settingsControlOpensTheEditorSettings() {
        val activity = open()
        activity.binding.btnSetting.performClick()
        // nextStartedActivity takes the intent the shadow recorded for the settings click.
        assertEquals(EditorSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun openedWithoutAnImageTakesUpTheLastSession() {
        // The first open leaves a session behind. The second activity gets no image URI and must
        // restore that session, with its two objects and its original pick.png.
        open()
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java).setup().get()
        waitFor { activity.binding.objectListView.childCount == 2 }
        assertTrue(activity.viewModel.originalImageUri().endsWith("pick.png"))
    }

    /**
     * The backend starts once before all tests and stops after the last. Every test here,
     * including the unregistered-device case, needs it running.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
