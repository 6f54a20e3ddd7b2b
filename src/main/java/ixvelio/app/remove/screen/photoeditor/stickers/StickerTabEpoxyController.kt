/*
 * Epoxy controller for the sticker tab strip, with one StickerTabItemViewModel per tab keyed by
 * the tab's toString(). A tap first marks that tab selected, which rebuilds the strip, and then
 * passes the tab and its adapter position to callbacks. Changing any property also triggers a
 * rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class StickerTabEpoxyController : EpoxyController() {

    var items: List<StickerTab> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((StickerTab, Int) -> Unit)? by Delegates.observable<((StickerTab, Int) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: StickerTab? by Delegates.observable<StickerTab?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { data ->
            add(
                StickerTabItemViewModel().apply {
                    id(data.toString())
                    tab(data)
                    selected(this@StickerTabEpoxyController.selectedItem == data)
                    // position is the bound adapter position, which StickerMenuView uses as the
                    // pager page.
                    clickListener { _, _, _, position ->
                        this@StickerTabEpoxyController.selectedItem = data
                        callbacks?.invoke(data, position)
                    }
                },
            )
        }
    }
}
