package app.remove.textstyle

import android.widget.TextView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Gives [textView] the size and colour of [style]. */
fun applyTextStyle(textView: TextView, style: TextStyleBuilder) = style.applyTo(textView)
