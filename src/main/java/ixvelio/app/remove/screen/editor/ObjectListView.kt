/*
 * Shows one 120-pixel square thumbnail per mask and reports taps to onItemClick. Its own selection
 * only changes through setMasksSelected, so the owner must call that for the red highlight to
 * follow a tap.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/** A row with one thumbnail per found object; a tap selects or deselects that object. */
class ObjectListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Ids drawn with a red background; cleared whenever setMasks replaces the thumbnails.
     */
    private val selected = mutableSetOf<String>()
    var onItemClick: ((String, Boolean) -> Unit)? = null

    fun setMasks(masks: Map<String, Bitmap>) {
        removeAllViews()
        selected.clear()
        masks.forEach { (id, mask) ->
            addView(ImageView(context).apply {
                tag = id
                // The id must parse as an Int or this throws; id "0" is labelled Object 1.
                contentDescription = "Object ${id.toInt() + 1}"
                setImageBitmap(mask)
                setPadding(6, 6, 6, 6)
                setBackgroundColor(Color.DKGRAY)
                // Passes true when the tap should select the id, judged by this view's own
                // selection.
                setOnClickListener { onItemClick?.invoke(id, id !in selected) }
            }, LayoutParams(120, 120))
        }
    }

    fun setMasksSelected(ids: Set<String>, isSelect: Boolean) {
        if (isSelect) selected += ids else selected -= ids
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (getChildAt(i).tag in selected) Color.RED else Color.DKGRAY)
        }
    }
}
