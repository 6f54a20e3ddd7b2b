/*
 * Tests RestyleActivity under Robolectric, opened through the picker's restyle class name with
 * either a one-colour 4x4 PNG or a text file. open waits until the backend's three styles and the
 * credits label are shown; restyle clicks a style by its text and waits until that style is
 * selected and has finished with an output path or an error. Tests cover the listed styles and
 * their Epoxy models, the negated output and its save, reuse of an earlier output, error 1400, the
 * daily save limit and the back confirmation.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.prefs.PreferenceHelper
import backend.Backend
import com.airbnb.epoxy.EpoxyControllerAdapter
import effects.EffectItemModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class RestyleActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    // Opened as the picker opens the restyle service, with a 4x4 image of one colour (or a non-image).
    private fun open(readable: Boolean = true): RestyleActivity {
        val file = File(app.cacheDir, "in.png")
        // i runs through 0..15 and maps to (i % 4, i / 4); for example, i = 5 sets (1, 1).
        if (readable) ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { for (i in 0 until 16) setRGB(i % 4, i / 4, 0x104080) }, "png", file)
        else file.writeText("no image")
        val intent = Intent().setClassName(app, ImagePickerActivity.TOOLS["restyle"]!!).setData(Uri.fromFile(file))
        val activity = Robolectric.buildActivity(RestyleActivity::class.java, intent).setup().get()
        waitFor(300) { styles(activity).size == 3 && activity.binding.tvCredits.text.isNotEmpty() }
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun styles(activity: RestyleActivity) = activity.binding.layoutStyles.children.map { it as TextView }.toList()

    private fun restyle(activity: RestyleActivity, name: String): String {
        styles(activity).first { it.text == name }.performClick()
        // Style ids are the lowercase display names, so Warm is matched as warm, and the returned
        // path may be empty when the run ended in an error.
        waitFor(300) { activity.viewModel.state.value.run { selectedStyleId == name.lowercase() && !isLoading && (outputImagePath.isNotEmpty() || error != null) } }
        return activity.viewModel.state.value.outputImagePath
    }

    @Test
    fun stylesOfTheServerAreListedAndTheChosenOneSelected() {
        val activity = open()
        assertEquals(listOf("Sepia", "Negative", "Warm"), styles(activity).map { it.text })
        // The cast fails the test unless credits hold a Success, and the label is that data after
        // "Credits: ".
        assertEquals("Credits: ${activity.viewModel.credits.value.let { (it as ixvelio.app.remove.network.model.CustomResult.Success).data }}", activity.binding.tvCredits.text)
        restyle(activity, "Warm")
        assertEquals(listOf(false, false, true), styles(activity).map { it.isSelected })
    }

    @Test
    fun styleListIsEpoxyModelsAndAClickedStyleIsApplied() {
        val activity = open()
        fun models() = (activity.binding.layoutStyles.adapter as EpoxyControllerAdapter).copyOfModels.map { it as EffectItemModel }
        assertEquals(listOf("Sepia", "Negative", "Warm"), models().map { it.name })
        restyle(activity, "Negative")
        // Selection reaches the Epoxy models later than the click, so it is polled for.
        waitFor(50) { models().map { it.selected } == listOf(false, true, false) }
    }

    @Test
    fun restyledImageIsTheServersOutputAndSavedAfterTheAd() {
        val activity = open()
        val output = ImageIO.read(File(restyle(activity, "Negative")))
        // The negative of 0x104080 subtracts each channel from 0xFF, giving 0xEF, 0xBF and 0x7F;
        // the mask drops alpha.
        assertEquals(0xEFBF7F, output.getRGB(1, 1) and 0xFFFFFF)
        activity.binding.btnSave.performClick()
        idle()
        val download = activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DialogFragment
        download.requireView().requireViewById<View>(R.id.vFree).performClick()
        // Passes once any file appears in the app's external Pictures folder.
        waitFor(50) { activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list()!!.isNotEmpty() }
    }

    @Test
    fun sameStyleAgainReusesTheSavedOutput() {
        val activity = open()
        val first = restyle(activity, "Sepia")
        restyle(activity, "Warm")
        // Choosing Sepia again, even after Warm, returns the first run's path.
        assertEquals(first, restyle(activity, "Sepia"))
    }

    @Test
    fun emptyOutputShowsError1400() {
        val activity = open(readable = false)
        restyle(activity, "Sepia")
        waitFor(100) { activity.binding.tvError.text.isNotEmpty() }
        // The unreadable input yields an empty output, which is shown as error 1400.
        assertEquals("Something went wrong (error 1400).", activity.binding.tvError.text)
    }

    @Test
    fun saveOverTheDailyLimitShowsTheLimitDialog() {
        val activity = open()
        // Written after open, so only the click on Save sees the 3 stored restyle saves.
        PreferenceHelper.putInt(app, 3, "SAVED_RESTYLE_COUNT")
        activity.binding.btnSave.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("FeatureLimitDialog"))
    }

    @Test
    fun backAsksThenLeaves() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back opens a dialog whose confirm button finishes the activity.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.vConfirm).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
