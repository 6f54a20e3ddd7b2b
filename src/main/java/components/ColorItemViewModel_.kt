/*
 * An Epoxy model for a colour chip: builder setters store the selection, colour and size, and bind
 * applies them to the view each time the model binds.
 */
package components

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.R

/** Epoxy chip of one colour, eachSize dp square; the selected chip is drawn full size, others smaller. */
class ColorItemViewModel_ : EpoxyModel<View>() {
    private var selected = false
    private var color = "#FFFFFF"
    private var eachSize = 40f
    private var onClickListener: OnModelClickListener<ColorItemViewModel_, View>? = null

    fun selected(selected: Boolean) = apply { this.selected = selected }
    fun color(color: String) = apply { this.color = color }
    fun eachSize(eachSize: Float) = apply { this.eachSize = eachSize }
    fun onClickListener(listener: OnModelClickListener<ColorItemViewModel_, View>) = apply { onClickListener = listener }

    override fun getDefaultLayout() = R.layout.item_profile_photo_color

    // Epoxy redraws a chip when its hash changes.
    override fun equals(other: Any?) = other is ColorItemViewModel_ && super.equals(other) && hashCode() == other.hashCode()
    /**
     * The listener is left out, so a new listener alone does not count as a change.
     */
    override fun hashCode() = listOf(super.hashCode(), selected, color, eachSize).hashCode()

    override fun bind(view: View) {
        // dp to px: 40 dp at density 2.5 gives 100 px.
        val size = (eachSize * view.resources.displayMetrics.density).toInt()
        view.layoutParams = view.layoutParams.apply { width = size; height = size }
        // parseColor throws on text it cannot read.
        view.setBackgroundColor(Color.parseColor(color))
        // Scaling leaves the layout size alone, so an unselected 40 dp chip looks 32 dp wide yet
        // takes the same room.
        view.scaleX = if (selected) 1f else 0.8f
        view.scaleY = view.scaleX
        view.setOnClickListener { onClickListener?.onClick(this, view, it, -1) }
    }
}
