/*
 * Pages the stickers by tab: the adapter makes one fragment per tab, each a four-column Epoxy grid
 * of that tab's stickers, and remembers each fragment by position so the recent tab's page can be
 * refilled. A tap flows from the model to its controller's callbacks.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.remove.bindings.ScreenLambda
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import kotlin.properties.Delegates

/** A sticker: [image] is its drawable. */
data class StickerItem(val id: String, @DrawableRes val image: Int)

class StickerItemModel(val item: StickerItem, val click: (StickerItem) -> Any?) : EpoxyModel<ImageView>() {
    override fun bind(view: ImageView) {
        view.setImageResource(item.image)
        view.setOnClickListener { click(item) }
    }

    /**
     * Built in code at 160 by 160 pixels, so the default layout of 0 is never inflated.
     */
    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(160, 160) }

    override fun getDefaultLayout() = 0

    /**
     * Differs from LabelModel's type 1, so Epoxy never recycles a label's TextView for a sticker.
     */
    override fun getViewType() = 2
}

/** The grid of one tab's stickers. */
class StickerItemEpoxyController : EpoxyController() {
    var items: List<StickerItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callbacks: ((StickerItem) -> Any?)? = null

    /**
     * The sticker id is the Epoxy id, so ids must be unique within a tab.
     */
    override fun buildModels() = items.forEach { StickerItemModel(it) { item -> callbacks?.invoke(item) }.id(it.id).addTo(this) }
}

/** One page of the sticker pager; its controller hands a tap to the adapter's onItemClick (ScreenLambda 20). */
class StickerPageFragment : Fragment() {
    /**
     * A var so the adapter can swap the controller before the view exists; onCreateView attaches
     * whichever is set.
     */
    var controller = StickerItemEpoxyController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        EpoxyRecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(context, 4); setController(controller) }
}

class StickerPagerAdapter(context: FragmentActivity, private val data: List<StickerTab>, listener: (StickerItem) -> Unit) : FragmentStateAdapter(context) {
    var onItemClick: ((StickerItem) -> Unit)? = listener
    private val pages = HashMap<Int, StickerPageFragment>()

    override fun getItemCount() = data.size

    override fun createFragment(position: Int) = StickerPageFragment().also {
        it.controller = ScreenLambda(this, 20)() as StickerItemEpoxyController
        it.controller.items = data[position].stickers
        // A fragment made again for the same position replaces the one stored.
        pages[position] = it
    }

    /** Shows [items] on the recent tab's page. */
    fun updateRecentStickers(items: List<StickerItem>) {
        // Without a recent tab indexOfFirst gives -1, and with no page made yet the lookup is
        // null; either way nothing changes. toList hands the grid its own copy.
        pages[data.indexOfFirst { it.isRecent() }]?.controller?.items = items.toList()
    }
}

typealias StickerItemsHolder = StickerPagerAdapter
