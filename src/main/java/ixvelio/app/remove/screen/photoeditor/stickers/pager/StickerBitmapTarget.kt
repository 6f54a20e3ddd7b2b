/*
 * Adapts a Glide bitmap load to a plain callback: the loaded bitmap goes to the callback, and
 * clearing does nothing because this target keeps no reference to it.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide's target for a sticker image: hands the bitmap to [callback] once loaded. */
class StickerBitmapTarget(private val callback: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)
    override fun onLoadCleared(placeholder: Drawable?) {}
}
