/*
 * Holds one ratio chip's state, set through chained setters that each return the model. bind
 * applies that state: the item's text, bold when selected, and a click forwarded to the listener.
 * Because equals and hashCode include selected and item, a change to either makes Epoxy bind the
 * chip again.
 */
package ixvelio.app.remove.screen.profilephoto

import android.graphics.Typeface
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig

/** Epoxy chip of one photo size, its text in bold when selected. */
class RatioItemViewModel_ : EpoxyModel<TextView>() {
    private var selected = false
    private var item: ProfilePhotoConfig.ProfilePhotoRatio? = null
    private var onClickListener: OnModelClickListener<RatioItemViewModel_, TextView>? = null

    fun selected(selected: Boolean) = apply { this.selected = selected }
    fun item(item: ProfilePhotoConfig.ProfilePhotoRatio) = apply { this.item = item }
    fun onClickListener(listener: OnModelClickListener<RatioItemViewModel_, TextView>) = apply { onClickListener = listener }

    override fun getDefaultLayout() = R.layout.item_profile_photo_ratio

    // Epoxy redraws a chip when its hash changes.
    override fun equals(other: Any?) = other is RatioItemViewModel_ && super.equals(other) && hashCode() == other.hashCode()
    override fun hashCode() = listOf(super.hashCode(), selected, item).hashCode()

    override fun bind(view: TextView) {
        view.text = item?.getText()
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // The position passed to the listener is always -1, so a listener cannot use it to find
        // the chip.
        view.setOnClickListener { onClickListener?.onClick(this, view, it, -1) }
    }
}
