/*
 * Each bitmap received is wrapped in a new ImageView and added to the editor's photo view, so
 * every call adds one more layer.
 */
package app.remove.editor

import android.graphics.Bitmap
import android.widget.ImageView
import ixvelio.app.remove.screen.photoeditor.EditorActivity

/** Puts a loaded sticker bitmap on the editor's photo as a new layer. */
class StickerBitmapCallback(private val activity: EditorActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.photoEditorView.addLayer(ImageView(activity).apply { setImageBitmap(bitmap) })
    }
}
