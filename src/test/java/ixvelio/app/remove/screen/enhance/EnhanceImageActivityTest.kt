/*
 * Checks the enhance screen, which asks for a mode in a dialog as soon as it opens. launch writes
 * a blank 300x200 PNG, opens the activity on it and optionally tries the pro choice first. It then
 * takes the free choice and pumps the looper until loading ends with an edited image path. With
 * the fake backend running, the image comes back doubled in size. Without it, the original path is
 * kept. A further test calls the ad callback directly.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.animeimage.ActionHandlerLambda
import backend.Backend
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageActivityTest {

    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    // Opens the screen and takes the free choice of its enhance mode dialog (after the pro one, when proFirst).
    private fun launch(proFirst: Boolean = false): EnhanceImageActivity {
        val input = File(RuntimeEnvironment.getApplication().cacheDir, "in.png")
        input.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), EnhanceImageActivity::class.java).setData(Uri.fromFile(input))
        val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()
        // The latest dialog is the mode question the activity shows during setup.
        val ask = ShadowDialog.getLatestDialog()
        if (proFirst) {
            ask.requireViewById<View>(R.id.layoutPro).performClick()
            // A free user choosing pro is sent to the plans screen, and no edited image is
            // produced by that choice.
            assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(null, activity.viewModel.uiState.value.editedImagePath)
        }
        ask.requireViewById<View>(R.id.layoutFree).performClick()
        // At most 200 rounds of looper idle plus a 50 ms sleep. It returns early once loading has
        // ended with an edited path, and otherwise returns the activity as is.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = activity.viewModel.uiState.value
            if (!state.isLoading && state.editedImagePath != null) return activity
            Thread.sleep(50)
        }
        return activity
    }

    private fun shownWidth(activity: EnhanceImageActivity) =
        (activity.requireViewById<ImageView>(R.id.iv_result).drawable as BitmapDrawable).bitmap.width

    @Test
    fun proOpensThePlansForAFreeUserAndFreeShowsAndSavesTheUpscaledImage() {
        Backend.start()
        val activity = launch(proFirst = true)
        // 600 is twice the 300 px input width. Likewise the saved height of 400 is twice 200.
        assertEquals(600, shownWidth(activity))
        activity.requireViewById<android.view.View>(R.id.btn_save).performClick()
        val saved = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertEquals(400, saved.inputStream().use(BitmapFactory::decodeStream).height)
    }

    @Test
    fun withoutServerTheUploadedImageStays() {
        val activity = launch()
        // Without a server the edited path is the input's own path, so the shown bitmap keeps the
        // input width of 300.
        assertEquals(activity.viewModel.uiState.value.imagePath, activity.viewModel.uiState.value.editedImagePath)
        assertEquals(300, shownWidth(activity))
    }

    @Test
    fun anAdNotWatchedToItsEndWarnsAndSavesNothing() {
        val activity = launch()
        // Calls the ad result handler with false, the not-watched case named by the test. The
        // screen must then show the warning toast and write no file.
        ActionHandlerLambda(activity, 3).invoke(false)
        assertEquals(activity.getString(R.string.toast_not_watch_ads), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.size)
    }
}
