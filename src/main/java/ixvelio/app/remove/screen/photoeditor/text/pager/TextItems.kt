/*
 * Builds one text-style page: a fragment holding an Epoxy list whose controller draws each style
 * in its own look and hands a tapped style to its callbacks. The fragment gets its controller
 * lazily when its view is first made and gives it the fragment's items then.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ixvelio.app.remove.screen.photoeditor.text.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.remove.bindings.ScreenLambda
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.f1_2
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import kotlin.collections.EmptyList
import kotlin.properties.ReadWriteProperty
import textmenu.TextMenuTabs

/** The rows of one text tab, each style shown in itself; a tap hands the style to [callbacks]. */
class TextItemEpoxyController : EpoxyController() {
    var items: List<TextStyleBuilder> by ControllerRebuildListener(EmptyList, this, 0) as ReadWriteProperty<Any?, List<TextStyleBuilder>>
    var callbacks: ((TextStyleBuilder) -> Any?)? = null

    /**
     * Style ids are the Epoxy ids, so they must be unique on a page.
     */
    override fun buildModels() = items.forEach { style ->
        TextItemViewModel().apply { id(style.id) }.item(style)
            .clickListener(f1_2(OnModelClickListener<TextItemViewModel, TextItemView> { model, _, _, _ -> callbacks?.invoke(model.item) }))
            .addTo(this)
    }
}

/** One page of the text menu; its styles are the default tab's until the pager sets them. */
class TextPageFragment : Fragment(), TextStylePagerAdapter {
    /**
     * Takes Any?, so it also fits onItemClick's narrower TextStyleBuilder parameter.
     */
    @JvmField var callback: ((Any?) -> Any?)? = null
    override val onItemClick: ((TextStyleBuilder) -> Any?)? get() = callback
    @JvmField var items: List<TextStyleBuilder> = TextMenuTabs.defaultTab.items
    @JvmField val controllerDelegate: Lazy<TextItemEpoxyController> = lazy {
        ScreenLambda(this, 21)() as TextItemEpoxyController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        EpoxyRecyclerView(inflater.context).apply { setController(controllerDelegate.value.also { it.items = items }) }
}

typealias TextItemsHolder = TextPageFragment
