/*
 * Exercises the remove-background tool under Robolectric with native graphics, so bitmaps hold
 * real pixels that the tests read back. openEditor writes a 40x60 image, launches the activity
 * through the picker's class name and waits for the brush view's cut-out; openEditBackground then
 * moves on to the background editor and waits for its bitmap and tabs. Tests save colour and
 * server backgrounds, erase and undo on the mask, check the editor's event collector while it sits
 * on the back stack, and hit the free save limit. Premium and Koin are reset after each test, and
 * the backend spans the class.
 */
package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import ar.ToolbarEvent
import app.datastore.dataStore
import backend.Backend
import dialog.DownloadEnhanceImageFragment
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import android.view.MotionEvent
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removebg.editbackground.ImageCategory
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import prefs.PremiumFlags

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = File(app.cacheDir, "photo.png")

    @After
    fun tearDown() {
        // Cleared for every test, since only one of them turns premium on.
        PremiumFlags.setPremium(false)
        stopKoin()
    }

    private fun waitFor(check: () -> Boolean) = ixvelio.app.remove.waitFor(400, check)

    // A white 40x60 image with a dark 20x30 subject in its middle, opened as the picker opens the tool.
    private fun openEditor(): RemoveBackgroundMainEditorFragment {
        ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 40) for (y in 0 until 60) setRGB(x, y, if (x in 10..29 && y in 15..44) 0x203040 else 0xFFFFFF)
        }, "png", file)
        val uri = Uri.fromFile(file)
        val intent = Intent().setClassName(app, ImagePickerActivity.TOOLS["remove_background"]!!).setData(uri).putExtra(Intent.EXTRA_STREAM, uri)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RemoveBackgroundMainEditorFragment>().single()
        // A non-null brush result is the cut-out that the erase, undo and save steps depend on.
        waitFor { editor.binding.vSnapPad.holder.brushView.result != null }
        return editor
    }

    private fun openEditBackground(): EditBackgroundFragment {
        val activity = openEditor().apply { binding.editBackground.performClick() }.requireActivity()
        waitFor { activity.supportFragmentManager.fragments.any { it is EditBackgroundFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<EditBackgroundFragment>().single()
        waitFor { fragment.viewModel.uiState.value.bitmap != null && fragment.binding!!.tabLayout.tabCount > 2 }
        return fragment
    }

    // Also waits for the save to be counted in the data store, so that no write is left running.
    private fun savedImage(fragment: EditBackgroundFragment): BufferedImage {
        val left = fragment.viewModel.uiState.value.counter
        // The counter is read first, and any change from that snapshot marks the count as stored.
        waitFor { fragment.viewModel.uiState.value.savedImage != null && fragment.viewModel.uiState.value.counter != left }
        return ImageIO.read(File(fragment.viewModel.uiState.value.savedImage!!))
    }

    @Test
    fun colourWithOpacityIsSavedAfterTheDownloadDialogAndAd() {
        val fragment = openEditBackground()
        val binding = fragment.binding!!
        binding.items.findViewWithTag<android.view.View>("#FF0000").performClick()
        // At 50 the saved background alpha is 0x7F, which gives 0x7FFF0000 at the corner while the
        // subject stays opaque.
        binding.slider.value = 50f
        binding.saveButton.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DownloadEnhanceImageFragment
        dialog.requireView().requireViewById<android.view.View>(ixvelio.app.remove.R.id.vFree).performClick()
        val saved = savedImage(fragment)
        assertEquals(0x7FFF0000, saved.getRGB(2, 2))
        assertEquals(0xFF203040.toInt(), saved.getRGB(20, 30))
        // A colour background is written as PNG; the server-image case below expects .jpg.
        assertTrue(fragment.viewModel.uiState.value.savedImage!!.endsWith(".png"))
    }

    @Test
    fun serverBackgroundIsLaidUnderTheSubject() {
        PremiumFlags.setPremium(true)
        val fragment = openEditBackground()
        val binding = fragment.binding!!
        // indexOfFirst gives -1 if no Gradient category exists; getTabAt then returns null and !!
        // fails the test.
        val gradient = fragment.viewModel.uiState.value.categories!!.indexOfFirst { it is ImageCategory && it.name == "Gradient" }
        binding.tabLayout.getTabAt(gradient)!!.select()
        // The Gradient category holds two items on the test backend.
        waitFor { binding.items.childCount == 2 }
        binding.items.getChildAt(0).performClick()
        binding.saveButton.performClick()
        val saved = savedImage(fragment)
        // The backend's Sunset gradient: full red, green rising down the image, blue 64.
        val corner = saved.getRGB(2, 2)
        // Checks red above 230 and blue within 20 of 64 at the corner, with each channel pulled
        // out by a shift and and 255.
        assertTrue(corner shr 16 and 255 > 230 && corner and 255 in 44..84)
        val subject = saved.getRGB(20, 30)
        // For c = 0, 1, 2 the shift picks blue, green and red, and each must be within 15 of 0x40,
        // 0x30 and 0x20, so small changes from JPEG encoding still pass.
        assertTrue((0..2).all { c -> kotlin.math.abs((subject shr 8 * c and 255) - (0x203040 shr 8 * c and 255)) < 16 })
        assertTrue(fragment.viewModel.uiState.value.savedImage!!.endsWith(".jpg"))
    }

    @Test
    fun eraseThenUndoRestoresTheMask() {
        val editor = openEditor()
        val brush = editor.binding.vSnapPad.holder.brushView
        // mapPoints turns image pixel (20, 30) into view coordinates through the brush's image
        // matrix, so the touch lands on the subject.
        val subject = floatArrayOf(20f, 30f).also { brush.imageMatrix.mapPoints(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN and an UP at the same point, both at time 0, make a single-point stroke.
            brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, subject[0], subject[1], 0))
        }
        assertEquals(0, brush.result!!.getPixel(20, 30) ushr 24)
        assertTrue(editor.binding.undo.isEnabled)
        editor.binding.undo.performClick()
        assertEquals(0xFF203040.toInt(), brush.result!!.getPixel(20, 30))
        // Undo must restore both the brush's bitmap and the cut-out held by the main view model.
        assertEquals(0xFF203040.toInt(), editor.mainViewModel.previewImageStateFlow.value!!.cutOut.getPixel(20, 30))
    }

    @Test
    fun toolbarEventWhileTheEditorIsOnTheBackStackKeepsItsCollector() {
        val editor = openEditor()
        editor.binding.editBackground.performClick()
        // On the back stack the editor's view is destroyed while the fragment itself stays alive.
        waitFor { editor.view == null }
        val events = editor.editorViewModel.events
        // lifecycleScope belongs to the fragment, not its view, so the emit can run while the view
        // is gone.
        val emit = editor.lifecycleScope.launch { events.emit(ToolbarEvent) }
        waitFor { emit.isCompleted }
        // Runs main-thread work left by the emit before the subscriber count is read, where 1
        // means the collector was kept.
        ShadowLooper.idleMainLooper()
        assertEquals(1, events.subscriptionCount.value)
    }

    @Test
    fun freeUserAtTheLimitSeesTheLimitDialog() {
        // Written off the main thread while the main looper runs: the app's own readers resume there.
        val write = CoroutineScope(Dispatchers.IO).launch {
            // A count of 3 for today's remove_background, stored as JSON under the save counter's
            // key.
            app.dataStore.edit { it[SaveCounter.KEY] = """{"day":${System.currentTimeMillis()},"remove_background":3}""" }
        }
        // The write must finish before the fragment opens so that its limit check sees it.
        waitFor { write.isCompleted }
        val fragment = openEditBackground()
        waitFor { fragment.viewModel.isLimitReached("remove_background") }
        fragment.binding!!.saveButton.performClick()
        // At the limit, Save opens ServiceLimitDialog instead of the download dialog.
        waitFor { fragment.childFragmentManager.findFragmentByTag("ServiceLimitDialog") != null }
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
