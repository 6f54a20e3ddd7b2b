package app.remove.util

import android.widget.TextView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Text style helpers; L shows a text in a style. */
object c1_2 {
    @JvmStatic
    fun L(textView: TextView, style: TextStyleBuilder) = style.applyTo(textView)
}
