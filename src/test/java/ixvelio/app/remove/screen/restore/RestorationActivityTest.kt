/*
 * Runs RestorationActivity under Robolectric with native graphics on a generated 20x20 grey ramp,
 * waiting until the view model reports either a restored image or the retry state. Tests check the
 * before and after slider images, the video result in its player fragment, saving to the app's
 * external Pictures or Movies folder after the ad layout is clicked, and the error shown for
 * unreadable input. The backend runs for the whole class, and Koin is stopped after each test.
 */
package ixvelio.app.remove.screen.restore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import app.restore.RestorationVideoResultFragment
import app.widget.BeforeAfterSlider
import backend.Backend
import ixvelio.app.remove.R
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestorationActivityTest {

    @After
    fun tearDown() = stopKoin()

    private fun settle(done: () -> Boolean) {
        // Polls up to 200 times, 50 ms apart, idling the main looper each round; on timeout it
        // returns without failing, leaving the assertions to catch it.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // One more idle after success lets work posted by that last state change run.
            if (done()) return shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun launch(readable: Boolean = true): RestorationActivity {
        val input = File(RuntimeEnvironment.getApplication().cacheDir, "in.png")
        // Grey rises with x from 100 to 119, so column 0 is rgb(100, 100, 100).
        val faded = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { for (x in 0 until 20) for (y in 0 until 20) setPixel(x, y, Color.rgb(100 + x, 100 + x, 100 + x)) }
        // The unreadable input is a single byte instead of a PNG.
        input.outputStream().use { if (readable) faded.compress(Bitmap.CompressFormat.PNG, 100, it) else it.write(1) }
        val intent = Intent(RuntimeEnvironment.getApplication(), RestorationActivity::class.java).setData(Uri.fromFile(input))
        val activity = Robolectric.buildActivity(RestorationActivity::class.java, intent).setup().get()
        settle { activity.viewModel.uiState.value.let { it.afterImagePath != null || it.showRetry } }
        return activity
    }

    /**
     * single fails unless the folder holds exactly one file.
     */
    private fun saved(activity: RestorationActivity, dir: String) = activity.getExternalFilesDir(dir)!!.listFiles()!!.single()

    @Test
    fun restoredImageIsInTheSliderAndSavedAfterTheAd() {
        val activity = launch()
        val slider = activity.requireViewById<BeforeAfterSlider>(R.id.beforeAfterImageSlider)
        assertEquals(Color.rgb(100, 100, 100), slider.beforeImage!!.getPixel(0, 5))
        // The after image is the backend's output, which is black at this pixel.
        assertEquals(Color.rgb(0, 0, 0), slider.afterImage!!.getPixel(0, 5))
        activity.binding.layoutWatchAdsToProcess.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("png", saved(activity, Environment.DIRECTORY_PICTURES).extension)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SavedSuccessDialog"))
    }

    @Test
    fun videoResultGoesToThePlayerAndIsSaved() {
        val activity = launch()
        activity.binding.buttonVideo.performClick()
        settle { activity.viewModel.uiState.value.videoPath != null }
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment") as RestorationVideoResultFragment
        // The player must have loaded the exact file that the view model reports.
        assertEquals(activity.viewModel.uiState.value.videoPath, fragment.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        activity.binding.layoutWatchAdsToProcess.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("gif", saved(activity, Environment.DIRECTORY_MOVIES).extension)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }

    @Test
    fun serverErrorShowsErrorAndRetry() {
        // Only the UI is checked here: retry is visible and shows the failed-result text.
        val activity = launch(readable = false)
        assertEquals(View.VISIBLE, activity.binding.btnRetry.visibility)
        assertEquals(activity.getString(R.string.error_result_failed), activity.binding.tvError.text.toString())
    }
}
