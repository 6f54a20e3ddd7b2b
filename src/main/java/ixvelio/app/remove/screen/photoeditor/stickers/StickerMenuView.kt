/*
 * Sticker picker with a tab strip above a ViewPager2 that has one page per tab, plus a
 * newest-first list of picked stickers. Tapping a tab scrolls the pager, and the pager's page
 * change sets the selected tab, so both stay on the same index of tabs. setTabs must run before
 * any sticker is picked, because it creates the adapter that onStickerSelected updates. Only the
 * first call to setTabs has any effect.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import data.StickerData
import kotlin.math.min
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter
import up.ViewEditorStickersMenuBinding

class StickerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewEditorStickersMenuBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private val tabController by lazy {
        StickerTabEpoxyController().apply {
            callbacks = { _, position ->
                binding.stickerViewpager.setCurrentItem(position, true)
            }
        }
    }
    private val tabs: List<StickerTab>
        get() = tabData?.tabs ?: emptyList()

    private val currentTab: StickerTab?
        get() = tabController.selectedItem

    var tabData: StickerData? = null
    private var stickerListener: StickerListener? = null
    val listener get() = stickerListener

    lateinit var adapter: StickerPagerAdapter
    var currentPage = 1
    val maxRecentStickers = 20
    val recentStickers = mutableListOf<StickerItem>()

    init {
        binding.apply {
            rvTab.setController(tabController)
            rvTab.setItemSpacingDp(8)
            stickerViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page positions index tabs directly, because the adapter is built from the
                    // same list.
                    tabController.selectedItem = tabs[position]
                }
            })
        }
    }

    /**
     * Keeps at most maxRecentStickers entries, newest first, and moves a repeated sticker to the
     * front. With 20 entries, picking the fifth one removes it first (19 left), so nothing is
     * trimmed before it is inserted at index 0. Picking a new sticker instead drops the last
     * entry.
     */
    private fun onStickerSelected(item: StickerItem) {
        // Picking from the recent tab itself does not reorder the recent list
        if (currentTab?.isRecent() == true) {
            return
        }
        recentStickers.remove(item)
        if (recentStickers.size >= maxRecentStickers) {
            recentStickers.removeAt(recentStickers.lastIndex)
        }
        recentStickers.add(0, item)
        adapter.updateRecentStickers(recentStickers)
    }

    fun selectSticker(item: StickerItem) = onStickerSelected(item)

    fun setTabs(data: StickerData) {
        if (tabData != null) {
            return
        }

        tabData = data

        // Clamps the starting page to the last tab. For example, with currentPage 1 and a single
        // tab, it becomes 0.
        currentPage = min(currentPage, tabs.size - 1)

        tabController.apply {
            items = tabs
            selectedItem = tabs[currentPage]
        }

        val context = context as FragmentActivity
        adapter = StickerPagerAdapter(
            context = context,
            data = tabs,
            listener = { sticker ->
                onStickerSelected(sticker)
                stickerListener?.invoke(sticker)
            },
        )
        binding.stickerViewpager.adapter = adapter
        binding.stickerViewpager.setCurrentItem(currentPage, true)

        // Seeds the recent list from the recent tab's own stickers, once the adapter exists.
        tabs.find { it.isRecent() }
            ?.let {
                recentStickers.addAll(it.stickers)
            }
    }

    fun setStickerListener(listener: StickerListener) {
        stickerListener = listener
    }
}
