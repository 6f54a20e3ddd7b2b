/*
 * Describes a text style as a size and colour, where 0 keeps the view's current value, plus
 * optional extra attributes. The mask constructor works by bits: mask 6 drops both size and
 * colour, while mask 2 keeps only the colour.
 */
package ixvelio.app.remove.customview.layer.editor

import android.widget.TextView

/** A text style of the text menu: a size in sp (0 keeps the size) and a colour (0 keeps it). */
data class TextStyleBuilder(val id: String, val size: Float = 0f, val color: Int = 0) {
    /** The shrunk form's defaults mask: bit 2 leaves the size, bit 4 the colour at its default. */
    constructor(id: String, size: Float, color: Int, defaults: Int) :
        this(id, if (defaults and 2 != 0) 0f else size, if (defaults and 4 != 0) 0 else color)
    /** What AbstractEncoder.applyTextStyle sets on a text view; null leaves that part as it is. */
    val textSize get() = size
    val textColor get() = color
    var gravity: Int? = null
    var textAppearance: Int? = null
    var backgroundColor: Int? = null
    var textStyle: Int? = null
    var textFlags: Int? = null

    /**
     * Only size and colour are applied here; the nullable fields above are left for other code to
     * read.
     */
    fun applyTo(view: TextView) {
        // Zero and negative sizes are both skipped. A positive size is set in sp, the unit that
        // TextView.setTextSize(float) takes.
        if (size > 0) view.textSize = size
        if (color != 0) view.setTextColor(color)
    }
}
