/*
 * Adapts the shared label row to an editor tool, reading its text from the tool's title at bind
 * time.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.photoeditor.view.LabelModel

/** A tool bar entry, labelled with its tool's title. */
class EditorToolItemModel : LabelModel() {
    var tool: EditorTool? = null

    fun tool(tool: EditorTool) = apply { this.tool = tool }

    override fun bind(view: android.widget.TextView) {
        // tool must be set before binding; otherwise !! throws here.
        label = view.context.getString(tool!!.titleRes)
        super.bind(view)
    }
}

fun EpoxyController.editorToolItem(block: EditorToolItemModel.() -> Unit) = EditorToolItemModel().apply(block).addTo(this)
