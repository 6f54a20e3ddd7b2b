/*
 * A single-method callback, usable as a lambda, that receives the picked TextStyleBuilder.
 */
package text

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Told when a text style was picked in the text menu. */
fun interface TextListener {
    fun onTextStyleSelected(style: TextStyleBuilder)
}
