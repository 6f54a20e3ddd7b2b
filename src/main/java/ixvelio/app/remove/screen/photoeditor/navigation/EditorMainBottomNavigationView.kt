/*
 * Horizontal strip of editor tools backed by an Epoxy controller. setTools hands the list to the
 * controller, and the tool property pushes the chosen tool into it. Each change makes the
 * controller rebuild its rows.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import app.remove.bindings.ScreenLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import tools.isNotSelectable

class EditorMainBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    private val menuEpoxyController: EditorNavigationEpoxyController by lazy {
        ScreenLambda(this, 18)() as EditorNavigationEpoxyController
    }

    /**
     * A tool for which isNotSelectable() is true is ignored, so both the field and the highlighted
     * row keep the previous tool. Null is accepted and clears the highlight.
     */
    var tool: EditorTool? = null
        set(value) {
            if (value?.isNotSelectable() == true) {
                return
            }
            field = value
            menuEpoxyController.selectedItem = value
        }

    var listener: EditorToolListener? = null

    /**
     * The layout manager is set before the controller, so rows are laid out left to right in a
     * single line.
     */
    init {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, HORIZONTAL, false)
        setController(menuEpoxyController)
    }

    fun setTools(items: List<EditorTool>) {
        menuEpoxyController.items = items
    }
}
