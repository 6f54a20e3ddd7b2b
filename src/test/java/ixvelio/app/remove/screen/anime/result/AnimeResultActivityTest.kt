/*
 * Checks the anime result screen under Robolectric with native graphics. launch writes a red 40x30
 * PNG to the cache and starts the activity on it with the "mono" effect. It then pumps the main
 * looper until the view model reports an error, or a success whose image has reached the view. The
 * first test starts the fake backend and checks both the shown image and the saved file. The
 * second leaves the backend stopped and expects the error text.
 */
package ixvelio.app.remove.screen.anime.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.animeimage.AnimeResultState
import backend.Backend
import ixvelio.app.remove.R
import java.io.File
import org.junit.After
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
class AnimeResultActivityTest {

    /**
     * Stops the backend and Koin after every test, so the next test's activity builds a fresh
     * dependency graph and only finds a server if it starts one.
     */
    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    private fun launch(): AnimeResultActivity {
        val input = File(RuntimeEnvironment.getApplication().cacheDir, "in.png")
        input.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), AnimeResultActivity::class.java)
            .setData(Uri.fromFile(input)).putExtra(AnimeResultActivity.EXTRA_EFFECT, "mono")
        val activity = Robolectric.buildActivity(AnimeResultActivity::class.java, intent).setup().get()
        // Waits for at most 200 rounds of 100 ms looper time plus 50 ms real sleep, so work off
        // the main thread can finish. A Success state alone is not enough, because the image is
        // set on the view after the state changes. If no round matches, the activity is returned
        // as it stands and the test's assertions report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val state = activity.viewModel.resultState.value
            if (state is AnimeResultState.Error || (state is AnimeResultState.Success && activity.requireViewById<ImageView>(R.id.vSnapPad).drawable != null)) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun effectImageFromServerIsShownAfterTheAdAndSaved() {
        Backend.start()
        val activity = launch()
        // The state's toString is the failure message, so a missing image also shows which state
        // the screen ended in.
        assertNotNull(activity.viewModel.resultState.value.toString(), activity.requireViewById<ImageView>(R.id.vSnapPad).drawable)
        activity.requireViewById<View>(R.id.btn_save).performClick()
        // single() fails unless the save wrote exactly one file into the pictures folder.
        val saved = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        val pixel = saved.inputStream().use(BitmapFactory::decodeStream).getPixel(5, 5)
        // Pixel (5,5) lies inside the all-red input, so a grey value there shows the effect's
        // output was saved, not the input.
        assertEquals(Color.rgb(76, 76, 76), pixel)
    }

    @Test
    fun serverErrorShowsTheErrorText() {
        // No Backend.start() here, so the effect request fails and the screen must land in its
        // error state.
        val activity = launch()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tv_error).visibility)
    }
}
