/*
 * A frame layout holding one TextView, added at construction, and the style kept with it, null
 * until a caller sets it.
 */
package app.remove.layers

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** A text layer over the photo: its text view and the style it was made with. */
class TextLayerView(context: Context) : FrameLayout(context) {
    val objectView = TextView(context).also { addView(it) }
    var textStyle: TextStyleBuilder? = null
}
