/*
 * Hand-written Epoxy model for one sticker tab, laid out like a generated model. Its chained
 * setters record values and call onMutation, addTo checks that the required tab was set, and bind
 * pushes values into a StickerTabItemView created in code. The diffing bind, equals and hashCode
 * compare the click listener only by whether it is null, so a new lambda alone does not count as a
 * change. After binding, handlePostBind sizes the view and sets its icon, indicator and click
 * listener from the view's own state.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import java.util.BitSet
import ixvelio.app.remove.R

class StickerTabItemViewModel :
    EpoxyModel<StickerTabItemView>(),
        GeneratedModel<StickerTabItemView> {

    var tab: StickerTab? = null

    /**
     * Bit 0 records that tab() was called, and addTo throws when it is unset.
     */
    private val _epoxyGeneratedModelFieldValidator = BitSet(3)

    fun tab(item: StickerTab): StickerTabItemViewModel {
        _epoxyGeneratedModelFieldValidator.set(0)
        // onMutation runs before every setter so that Epoxy can reject changes to a model already
        // added to a controller.
        onMutation()
        tab = item
        return this
    }

    var itemSelected: Boolean = false
        private set

    fun selected(selected: Boolean): StickerTabItemViewModel {
        onMutation()
        itemSelected = selected
        return this
    }

    var clickListener: WrappedEpoxyModelClickListener<StickerTabItemViewModel, StickerTabItemView>? = null
        private set

    fun clickListener(clickListener: OnModelClickListener<StickerTabItemViewModel, StickerTabItemView>): StickerTabItemViewModel {
        onMutation()
        this.clickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    /**
     * Registers the model first and then fails fast if tab was never set, so bind can rely on
     * tab!! being non-null.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!_epoxyGeneratedModelFieldValidator[0]) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: StickerTabItemView) {
        super.bind(view)
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.setItem(tab!!)
    }

    /**
     * Diffing bind used when a view is rebound. Against a model of another type, every value is
     * pushed; otherwise only the values that differ from the previous model are pushed.
     */
    override fun bind(
        view: StickerTabItemView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        if (previouslyBoundModel !is StickerTabItemViewModel) {
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
            view.setItem(tab!!)
            return
        }
        val that = previouslyBoundModel
        // Only a change between set and unset is pushed here, which is the same test equals uses.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected)
        }
        if (tab != that.tab) {
            view.setItem(tab!!)
        }
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: StickerTabItemView,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(
        view: StickerTabItemView,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Both sides get the same dimension, so every tab is a square of editor_sticker_tab_size
        // pixels.
        view.updateLayoutParams {
            width = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
            height = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
        }
        // A bundled drawable wins over the remote icon
        if (view.item.iconRes > 0) {
            view.binding.imageView.setImageResource(view.item.iconRes)
        } else {
            // Glide shows the placeholder until iconUrl has loaded into the image view.
            Glide.with(view.binding.imageView)
                .load(view.item.iconUrl)
                .placeholder(R.drawable.ic_image_place_holder)
                .into(view.binding.imageView)
        }
        view.binding.indicator.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    override fun unbind(view: StickerTabItemView) {
        super.unbind(view)
        // Clearing the listener on unbind keeps a recycled view from reporting taps for its old
        // tab.
        view.setClickListener(null)
    }

    /**
     * Epoxy builds the view through buildView instead, so asking for a layout resource throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * All tab models share the single view type 0.
     */
    override fun getViewType(): Int = 0
    override fun id(l: Long): StickerTabItemViewModel {
        super.id(l)
        return this
    }

    override fun buildView(group: ViewGroup): View {
        val view =
            StickerTabItemView(
                context = group.context,
            )
        // Starts with wrap_content margin params, and handlePostBind later replaces the width and
        // height with the fixed tab size.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is StickerTabItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (tab != other.tab) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Mirrors equals: tab, itemSelected and the listener's nullness feed the hash, so equal models
     * hash alike.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = 28629151 * super.hashCode()
        result = result + (tab?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String = (
        "StickerTabItemViewModel_{" +
            "item_StickerTab=" + tab +
            ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener +
            "}" + super.toString()
        )

    /**
     * In a grid layout manager the tab spans the full row.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int = totalSpanCount
}
