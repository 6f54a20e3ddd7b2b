package ixvelio.app.remove.screen.photoeditor.text.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.view.LabelModel
import kotlin.properties.Delegates

/** The rows of one text tab: each style by its name; a tap hands the style to [callbacks]. */
class TextItemEpoxyController : EpoxyController() {
    var items: List<TextStyleBuilder> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callbacks: ((TextStyleBuilder) -> Any?)? = null

    override fun buildModels() = items.forEach { style ->
        LabelModel().apply { id(style.id) }.label(style.id).clickListener { callbacks?.invoke(style) }.addTo(this)
    }
}

/** One page of text styles. */
class TextItemsHolder : Fragment() {
    val controller = TextItemEpoxyController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        EpoxyRecyclerView(inflater.context).apply { setController(controller) }
}
