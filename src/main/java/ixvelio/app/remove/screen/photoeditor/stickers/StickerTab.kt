/*
 * Models the sticker menu's tabs, its pick callback, and the cell for one tab in the tab strip.
 * The cell is a FrameLayout of an icon and a bottom bar that stores its tab, selection and click
 * listener for callers to read back.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem

/** A tab of the sticker menu; its name is its identity and its Epoxy id. */
class StickerTab(val name: String, val iconRes: Int, val iconUrl: String?, val stickers: List<StickerItem>, private val recent: Boolean = false) {
    /**
     * The pager adapter looks for the tab that answers true here to find the recent page.
     */
    fun isRecent() = recent

    override fun toString() = name
}

/** Told of the sticker picked in the sticker menu. */
fun interface StickerListener {
    operator fun invoke(item: StickerItem)
}

class StickerTabItemBinding(val imageView: ImageView, val indicator: View)

/** A tab icon with a bar under it while selected. */
class StickerTabItemView(context: Context) : FrameLayout(context) {
    /**
     * The bar uses the same blue as a selected LabelModel.
     */
    val binding = StickerTabItemBinding(ImageView(context), View(context).apply { setBackgroundColor(Color.rgb(0, 81, 238)) })
    private var tab: StickerTab? = null
    private var selectedTab = false
    private var listener: OnClickListener? = null
    /**
     * Throws until setItem has run.
     */
    val item: StickerTab get() = tab!!
    val itemSelected get() = selectedTab
    val clickListener get() = listener

    init {
        addView(binding.imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second, so the 6-pixel bar draws over the bottom of the icon.
        addView(binding.indicator, LayoutParams(LayoutParams.MATCH_PARENT, 6, Gravity.BOTTOM))
    }

    fun setItem(item: StickerTab) { tab = item }
    fun setItemSelected(selected: Boolean) { selectedTab = selected }
    fun setClickListener(listener: OnClickListener?) { this.listener = listener }
}
