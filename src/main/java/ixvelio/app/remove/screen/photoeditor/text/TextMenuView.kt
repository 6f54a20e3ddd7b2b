/*
 * Builds the text menu in code: a TabLayout above a ViewPager2 of text-style pages, joined by
 * TabLayoutMediator. setTextMenu installs the pages and titles; selectStyle and setTextListener
 * only store their values.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.animeimage.ActionHandlerLambda
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.text.pager.TextPagerAdapter
import text.TextListener
import textmenu.TextMenu

/** The text menu: a tab strip over a pager of text styles; picking one adds a text in that style. */
class TextMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val tabLayout = TabLayout(context)
    val pager = ViewPager2(context)
    var selected: TextStyleBuilder? = null
    var listener: TextListener? = null

    init {
        orientation = VERTICAL
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // 160 dp in pixels: at density 2.0 the pager is 320 pixels high.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
    }

    fun selectStyle(style: TextStyleBuilder?) {
        selected = style
    }

    /** Shows the menu's tabs; a style picked on a page comes back through ActionHandlerLambda kind 12. */
    fun setTextMenu(menu: TextMenu) {
        // The view's context must be a FragmentActivity, or this cast throws.
        pager.adapter = TextPagerAdapter(context as FragmentActivity, menu.tabs, ActionHandlerLambda(this, 12))
        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab tap jump to its page without animation.
        TabLayoutMediator(tabLayout, pager, true, false) { tab, position -> tab.setText(menu.tabs[position].titleRes) }.attach()
    }

    fun setTextListener(listener: TextListener) {
        this.listener = listener
    }
}
