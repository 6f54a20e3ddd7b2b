/*
 * Drives the photo editor through its visible tool labels on a 1200x800 dp screen. open() starts
 * it on a 40x20 orange PNG and makes the window visible. find locates a shown TextView by its
 * exact text, and tap waits for that view and clicks it. current decodes the file behind the
 * history's current entry, so each test checks the real applied pixels after filter, adjust, crop,
 * sticker, text, undo and save.
 */
package ixvelio.app.remove.screen.photoeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemView
import ixvelio.app.remove.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1200dp-h800dp")
class EditorActivityTest {
    @After
    fun tearDown() = stopKoin()

    // A 40x20 image in a mid orange, opened as the picker opens the editor.
    private fun open(): EditorActivity {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "photo.png")
        // Orange (200,120,40) has unequal red and blue, so a grey filter shows as red == blue. Its
        // blue of 40 also lets brightening show as blue above 40.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditorActivity::class.java).setData(Uri.fromFile(file))
        // visible() attaches the window, without which isShown is false and find matches nothing.
        return Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Depth-first over the tree, returning the first shown TextView whose text equals the label
     * exactly. It returns null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Waits first because tool menus fill in after the click that opens them. The second lookup
     * then clicks the same match.
     */
    private fun tap(activity: EditorActivity, text: String) {
        waitFor(100) { find(activity.binding.root, text) != null }
        find(activity.binding.root, text)!!.performClick()
    }

    /**
     * Collects every matching view. Once a view matches, its children are not searched.
     */
    private fun views(view: View, match: (View) -> Boolean): List<View> =
        if (match(view)) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList()

    /**
     * Throws if the history has no current entry or the entry has no file URI.
     */
    private fun current(activity: EditorActivity) = activity.getViewModel().history.current()!!.uri!!.path!!.let(BitmapFactory::decodeFile)

    @Test
    fun filterAppliesToTheImageAndSaveRecordsTheFile() {
        val activity = open()
        val save = activity.binding.toolbar.saveButton
        // Save stays disabled until an edit has been applied.
        assertFalse(save.isEnabled)
        tap(activity, "Filter")
        tap(activity, "[Trendy]")
        tap(activity, "Gray Scale")
        tap(activity, "Apply")
        val pixel = current(activity).getPixel(5, 5)
        assertEquals(Color.red(pixel), Color.blue(pixel))
        assertTrue(save.isEnabled)
        save.performClick()
        val saved = activity.getViewModel().savedStates.last().uri!!.path!!
        assertTrue(File(saved).exists())
        // After saving with no further edits, save turns disabled again.
        waitFor(50) { !save.isEnabled }
    }

    @Test
    fun adjustBrightensAndUndoRestores() {
        val activity = open()
        tap(activity, "Adjust")
        // Moves the first slider of the adjust menu to 80 before applying.
        activity.getEditorToolMenu().menuAdjust.let { (it.getChildAt(0) as android.widget.SeekBar).progress = 80 }
        tap(activity, "Apply")
        assertTrue(Color.blue(current(activity).getPixel(5, 5)) > 40)
        activity.binding.btnUndo.performClick()
        // Undo restores the exact original colour and makes redo available.
        assertEquals(Color.rgb(200, 120, 40), current(activity).getPixel(5, 5))
        assertTrue(activity.binding.btnRedo.isEnabled)
    }

    @Test
    fun cropOneToOneGivesASquare() {
        val activity = open()
        tap(activity, "Crop")
        tap(activity, "1:1")
        tap(activity, "Apply")
        // A 1:1 crop of the 40x20 image keeps the shorter side, giving 20x20.
        assertEquals(20, current(activity).width)
        assertEquals(20, current(activity).height)
    }

    @Test
    fun stickerIsDrawnOnTheImageAndBackAsksToDiscard() {
        val activity = open()
        tap(activity, "Stickers")
        val pager = activity.getEditorToolMenu().menuSticker.requireViewById<androidx.viewpager2.widget.ViewPager2>(ixvelio.app.remove.R.id.stickerViewpager)
        // Jumps to the second sticker page without animation, then waits for its images to bind.
        pager.setCurrentItem(1, false)
        waitFor(100) { views(pager) { it is ImageView }.isNotEmpty() }
        views(pager) { it is ImageView }.first().performClick()
        // Waits until the placed sticker has been laid out with a width, so Apply has something to
        // draw into the image.
        waitFor(100) { activity.photoEditorView.graphicManager.getGraphicContainer().getChildAt(0).width > 0 }
        tap(activity, "Apply")
        // (20,10) is the centre of the 40x20 image, where the sticker has been drawn over the
        // orange.
        assertNotEquals(Color.rgb(200, 120, 40), current(activity).getPixel(20, 10))
        // With the edit applied, back must ask through a dialog instead of leaving at once.
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun textToolShowsTheStyleTabsAndTheTextLandsOnTheImage() {
        val activity = open()
        tap(activity, "Text")
        val menu = activity.getEditorToolMenu().menuText
        waitFor(100) { find(menu, "Size") != null }
        (find(menu, "Size")!!.parent as View).performClick()
        val pager = menu.pager
        // Matches the text item view whose item id is "text_size_16".
        val size16 = { view: View -> view is TextItemView && view.item.id == "text_size_16" }
        waitFor(100) { views(pager, size16).isNotEmpty() }
        views(pager, size16).first().performClick()
        waitFor(100) { activity.photoEditorView.graphicManager.getGraphicContainer().getChildAt(0).width > 0 }
        tap(activity, "Apply")
        val image = current(activity)
        // Passes if any pixel of the 40x20 image differs from the orange, meaning the text was
        // drawn somewhere.
        assertTrue((0 until 40).any { x -> (0 until 20).any { y -> image.getPixel(x, y) != Color.rgb(200, 120, 40) } })
    }
}
