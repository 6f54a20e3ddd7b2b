/*
 * Java entry point for applying a text style builder's settings to a text view.
 */
package app.remove.util

import android.widget.TextView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Text style helpers; apply shows a text in a style. */
object TextStyles {
    @JvmStatic
    fun apply(textView: TextView, style: TextStyleBuilder) = style.applyTo(textView)
}
