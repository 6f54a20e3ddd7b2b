/*
 * Epoxy holders whose views resolve lazily: bindView stores the item view, and each ViewLookup
 * finds its view by id on the first getValue and caches it. Each concrete holder declares one
 * lookup per view and lists KProperty objects of the same names, the kind getValue takes.
 */
package app.ui.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import common.KProperty
import ixvelio.app.remove.R

/** An Epoxy holder whose views are looked up by id in its item view when first read. */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int) = ViewLookup<V>(id)
}

class ViewLookup<V : View>(private val id: Int) {
    private var found: V? = null

    /**
     * Reading before bindView throws, since view is lateinit; a missing id throws naming the
     * property. The cache lives in the lookup, so every holder instance has its own.
     */
    fun getValue(holder: KotlinEpoxyHolder, property: KProperty): V =
        found ?: (holder.view.findViewById<V>(id) ?: error("View ID $id for '${property.name}' not found.")).also { found = it }
}

class AlbumViewHolder : KotlinEpoxyHolder() {
    @JvmField val nameView = bind<TextView>(R.id.tvName)
    @JvmField val coverView = bind<ImageView>(R.id.ivCover)
    @JvmField val countView = bind<TextView>(R.id.tvCount)
    @JvmField val containerView = bind<ConstraintLayout>(R.id.container)

    companion object {
        // Names match the lookup fields, in order.
        @JvmField val properties = arrayOf(KProperty("nameView"), KProperty("coverView"), KProperty("countView"), KProperty("containerView"))
    }
}

class HeaderViewHolder : KotlinEpoxyHolder() {
    @JvmField val titleView = bind<TextView>(R.id.tvTitle)
    @JvmField val imageCountView = bind<TextView>(R.id.tvCount)
    @JvmField val suffixImageView = bind<ImageView>(R.id.ivSuffix)

    companion object {
        @JvmField val properties = arrayOf(KProperty("titleView"), KProperty("imageCountView"), KProperty("suffixImageView"))
    }
}

class EmptyImageViewHolder : KotlinEpoxyHolder() {
    @JvmField val containerView = bind<LinearLayout>(R.id.container)

    companion object {
        @JvmField val properties = arrayOf(KProperty("containerView"))
    }
}
