/*
 * Stacks all five tool menus in one FrameLayout and shows at most one, chosen by setTool from a
 * map of tool to menu.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView

/** The menus of the editor's tools, one shown at a time: the open tool's. */
class EditorToolMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Created with the view and never replaced, so callers can keep references to the menus.
     */
    val menuFilter = FilterMenuView(context)
    val menuAdjust = AdjustMenuView(context)
    val menuCrop = CropMenuView(context)
    val menuSticker = StickerMenuView(context, null)
    val menuText = TextMenuView(context)
    /**
     * Returns the view itself, so binding.menuText and menuText are the same.
     */
    val binding get() = this
    private val menus = mapOf(EditorTool.FILTER to menuFilter, EditorTool.ADJUST to menuAdjust, EditorTool.CROP to menuCrop, EditorTool.STICKERS to menuSticker, EditorTool.TEXT to menuText)

    init {
        menus.values.forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        // null matches no key, so every menu starts hidden.
        setTool(null)
    }

    /**
     * setTool(CROP) shows the crop menu and hides the other four; null hides all five.
     */
    fun setTool(tool: EditorTool?) = menus.forEach { (key, menu) -> menu.visibility = if (key == tool) VISIBLE else GONE }
}
