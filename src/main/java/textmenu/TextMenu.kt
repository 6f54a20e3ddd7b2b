package textmenu

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * TextMenuTab is only an alias, so defaultTab is a uq.TextTab built from a title resource, one
 * "text_default" style and the label "Default".
 */
typealias TextMenuTab = uq.TextTab

/** The tabs of the text menu, in order. */
class TextMenu(val tabs: List<TextMenuTab>)

object TextMenuTabs {
    /** The first tab: the plain text. */
    val defaultTab = TextMenuTab(R.string.editor_tool_text_tab_title_default, listOf(TextStyleBuilder("text_default")), "Default")
}
