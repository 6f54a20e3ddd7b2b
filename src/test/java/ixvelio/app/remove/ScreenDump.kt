/*
 * Reads a screen the way a test sees it. texts walks the view tree depth-first, adding each
 * TextView's text and, at each Compose root, the text of every semantics node under it. tap
 * searches the same semantics tree for a text and climbs to the nearest ancestor with a click
 * action. png renders the decor view into a bitmap, optionally overlays a centred dialog view, and
 * writes the result as a PNG.
 */
package ixvelio.app.remove

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** What an activity shows: the visible texts of its views and composables, and a PNG of its window (with a dialog over it). */
object ScreenDump {

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        // A view that is not VISIBLE prunes its whole subtree, including any Compose root inside
        // it.
        if (view.visibility != View.VISIBLE) return emptyList()
        val found = mutableListOf<String>()
        // Empty TextViews add nothing, so blank labels do not appear in the list.
        if (view is TextView && view.text.isNotEmpty()) found += view.text.toString()
        // The unmerged tree keeps each Text node separate, so a button's label appears as its own
        // entry rather than merged into its parent.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, found)
        // Children come after the parent's own text, which gives a depth-first order.
        if (view is ViewGroup) for (i in 0 until view.childCount) found += texts(view.getChildAt(i))
        return found
    }

    /** The first Compose root among the view and its descendants. */
    fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** Taps the nearest clickable holder of the text in the view's Compose root. */
    fun tap(view: View, text: String) {
        // Throws if the view has no Compose root; find returns the first match in depth-first
        // order.
        var node = find(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode, text)
        // The text must sit under a clickable node; otherwise node climbs past the root to null
        // and the !! throws.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted, so its effects are visible when tap returns.
        ShadowLooper.idleMainLooper()
    }

    /**
     * A node matches when any of its Text values equals the text exactly.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    private fun collect(node: SemanticsNode, found: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
        node.children.forEach { collect(it, found) }
    }

    fun png(activity: Activity, dialog: View?, file: File) {
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a window that has not been laid out
        // yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (dialog != null) {
            // Lays a translucent black wash over the screen before the dialog is drawn on top.
            canvas.drawColor(0x99000000.toInt())
            // Centres the dialog: on a 1080-wide window, a 900-wide dialog is drawn from x = 90.
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // Creates the output folder if needed; a file with no parent is written to the working
        // directory.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
