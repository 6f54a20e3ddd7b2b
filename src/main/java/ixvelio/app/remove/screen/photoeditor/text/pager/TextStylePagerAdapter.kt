/*
 * Declares the one click callback a text-style page exposes; null when nobody listens.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** A pager of text styles that hands a picked style on (TextPageFragment's callback). */
interface TextStylePagerAdapter {
    val onItemClick: ((TextStyleBuilder) -> Any?)?
}
