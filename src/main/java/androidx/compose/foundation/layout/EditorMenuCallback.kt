/*
 * Bridges two menu views to plain function types. The target is held as Any and cast on each call,
 * with one overload per menu.
 */
package androidx.compose.foundation.layout

import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab

/**
 * The editor menus' callbacks that ScreenLambda gives its controllers, chosen by kind: 21 a filter
 * pick on a FilterMenuView, 22 a sticker tab tap on a StickerMenuView (the pager turns to the tab).
 */
class EditorMenuCallback(private val target: Any, kind: Int) : (FilterItem) -> Unit, (StickerTab, Int) -> Unit {
    /**
     * Throws ClassCastException if the target is not a FilterMenuView.
     */
    override fun invoke(item: FilterItem) = (target as FilterMenuView).selectFilter(item)

    /**
     * The pager is looked up on each tap and turned to position with smooth scrolling. A missing
     * id throws.
     */
    override fun invoke(tab: StickerTab, position: Int) =
        (target as StickerMenuView).requireViewById<ViewPager2>(R.id.stickerViewpager).setCurrentItem(position, true)
}
