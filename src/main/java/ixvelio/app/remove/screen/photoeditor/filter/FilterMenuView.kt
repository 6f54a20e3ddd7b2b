/*
 * Builds the filter menu row with an Epoxy controller owned by the view. The controller's menu,
 * open tab and selected item each rebuild the models when assigned; a filter tap marks the item
 * selected before the listener is told.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.photoeditor.view.LabelModel
import kotlin.properties.Delegates

/** The filter menu's row: the tabs, then the filters of the open tab. */
class FilterMenuEpoxyController : EpoxyController() {
    /**
     * Any assignment requests a rebuild, even of the same value.
     */
    var menu: FilterMenu? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var tab: FilterTab? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var selectedItem: FilterItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var callbacks: ((FilterItem) -> Unit)? = null

    override fun buildModels() {
        menu?.tabs?.forEach { tab ->
            LabelModel().apply { id("tab", tab.name) }.label("[" + tab.name + "]").selected(tab == this.tab)
                .clickListener { this.tab = tab }.addTo(this)
            // A tab's items follow its label only while it is open: with tabs A and B and B open
            // the row reads [A], [B], then B's items. Item ids pair tab and item names, so item
            // names must be unique within a tab.
            if (tab == this.tab) tab.items.forEach { item ->
                LabelModel().apply { id(tab.name, item.name) }.label(item.name).selected(item == selectedItem)
                    .clickListener { callbacks?.invoke(item) }.addTo(this)
            }
        }
    }
}

class FilterMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EpoxyRecyclerView(context, attrs) {
    private val controller = FilterMenuEpoxyController()
    private var listener: FilterListener? = null
    val filter get() = controller.selectedItem

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setController(controller)
        controller.callbacks = { selectFilter(it); listener?.onFilterSelected(it) }
    }

    fun selectFilter(item: FilterItem?) {
        controller.selectedItem = item
    }

    /**
     * Every tab's items, flattened in tab order; empty before a menu is set.
     */
    fun getAllFilters() = controller.menu?.tabs.orEmpty().flatMap { it.items }

    fun setFilterListener(listener: FilterListener) {
        this.listener = listener
    }

    fun setFilterMenu(menu: FilterMenu) {
        controller.menu = menu
        // Opens the first tab, or none for a menu without tabs.
        controller.tab = menu.tabs.firstOrNull()
    }
}
