/*
 * Provides the shared Epoxy model for the editor's text rows, building a padded TextView in code
 * and setting text, colour and click on bind.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** A tappable text row of the editor's menus; the selected one is drawn in the accent colour. */
open class LabelModel : EpoxyModel<TextView>() {
    var label: CharSequence = ""
    var isSelected = false
    var click: View.OnClickListener? = null

    fun label(label: CharSequence) = apply { this.label = label }
    fun selected(selected: Boolean) = apply { isSelected = selected }
    fun clickListener(listener: View.OnClickListener) = apply { click = listener }

    override fun bind(view: TextView) {
        view.text = label
        view.setTextColor(if (isSelected) Color.rgb(0, 81, 238) else Color.DKGRAY)
        view.setOnClickListener(click)
    }

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply { setPadding(16, 16, 16, 16) }

    override fun getDefaultLayout(): Int = 0

    /**
     * Subclasses keep type 1, so tool items and plain labels share recycled TextViews.
     */
    override fun getViewType(): Int = 1

    /**
     * Label and selection take part, so Epoxy rebinds a row when either changes; the click
     * listener does not take part.
     */
    override fun equals(other: Any?) = other is LabelModel && super.equals(other) && label == other.label && isSelected == other.isSelected

    override fun hashCode() = (super.hashCode() * 31 + label.hashCode()) * 31 + isSelected.hashCode()
}
