/*
 * Epoxy controller that draws one row per editor tool and marks the row whose tool equals
 * selectedItem. Assigning any of its three properties schedules a model rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class EditorNavigationEpoxyController : EpoxyController() {

    var items: List<EditorTool> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: EditorTool? by Delegates.observable<EditorTool?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((EditorTool) -> Any?)? by Delegates.observable<((EditorTool) -> Any?)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            editorToolItem {
                // Epoxy tells rows apart by item.id, so a rebuild with the same tools updates rows
                // in place.
                id(item.id)
                tool(item)
                selected(item == selectedItem)
                clickListener(
                    View.OnClickListener {
                        // Tapping the already highlighted tool does nothing. Other taps only
                        // report the tool through callbacks, so the highlight moves only when the
                        // caller sets selectedItem.
                        if (selectedItem == item) {
                            return@OnClickListener
                        }
                        callbacks?.invoke(item)
                    },
                )
            }
        }
    }
}
