/*
 * Binds an already inflated result view: a zoomable image and the compare, undo and redo buttons.
 * bind does not inflate, so the caller owns the root and its parent.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.otaliastudios.zoom.ZoomImageView
import ixvelio.app.remove.R

class AnimeImageResultBinding(
    val root: View,
    val vSnapPad: ZoomImageView,
    val btnCompare: TextView,
    val btnUndo: TextView,
    val btnRedo: TextView
) {
    companion object {
        fun bind(view: View) = AnimeImageResultBinding(
            view, view.requireViewById(R.id.vSnapPad), view.requireViewById(R.id.btnCompare),
            view.requireViewById(R.id.btnUndo), view.requireViewById(R.id.btnRedo)
        )
    }
}
