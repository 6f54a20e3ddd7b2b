/*
 * Epoxy builds a plain padded TextView for each item in code, since getDefaultLayout gives no
 * layout resource, and bind fills it from the fields. equals and hashCode cover the name,
 * thumbnail and selection, so Epoxy rebinds a row when any of them changes. The click listener is
 * not compared, so a new listener alone does not cause a rebind.
 */
package effects

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** Epoxy item of one restyle style: its name, drawn opaque when it is the selected style. */
class EffectItemModel : EpoxyModel<TextView>() {
    var thumbnailUrl = ""
    var name = ""
    var selected = false
    var clickListener: View.OnClickListener? = null

    override fun bind(view: TextView) {
        view.text = name
        view.isSelected = selected
        view.alpha = if (selected) 1f else 0.6f
        view.setOnClickListener(clickListener)
    }

    /**
     * These padding values are pixels, not dp, so the padding looks smaller on denser screens.
     */
    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply { setPadding(24, 16, 24, 16) }

    override fun getDefaultLayout(): Int = 0

    override fun equals(other: Any?) = other is EffectItemModel && super.equals(other) &&
        thumbnailUrl == other.thumbnailUrl && name == other.name && selected == other.selected

    override fun hashCode() = listOf(super.hashCode(), thumbnailUrl, name, selected).hashCode()
}
