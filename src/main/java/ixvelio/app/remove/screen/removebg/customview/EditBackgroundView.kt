/*
 * Stacks two full-size layers: a centre-cropped background ImageView, then a SnapLayerImageView
 * for the cut-out. Because of that order, the cut-out is drawn on top. The background shows either
 * a colour with scaled alpha or an image loaded with Coil, which can be blurred and placed with a
 * TransformInfo. transformOf reads the placement back.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import transform.TransformInfo

/** The background editor's preview: a background layer (colour or image) under the movable cut-out. */
class EditBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val backgroundLayerView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val objectLayerView = SnapLayerImageView(context, null)
    var backgroundTransformListener: ((TransformInfo) -> Unit)? = null

    init {
        addView(backgroundLayerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(objectLayerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInitialImageBitmap(bitmap: Bitmap) = objectLayerView.setImageBitmap(bitmap)

    fun showColorBackground(colorHex: String?, opacity: Float) {
        // Clears any image and blur left from an image background, so only the colour shows.
        backgroundLayerView.setImageDrawable(null)
        backgroundLayerView.setRenderEffect(null)
        // A null colour falls back to fully transparent. parseColor throws on text it cannot
        // parse.
        val color = Color.parseColor(colorHex ?: "#00000000")
        // opacity is a percentage of the colour's own alpha. For example, #80FF0000 (alpha 128) at
        // 50 gives alpha 64, with the RGB kept.
        backgroundLayerView.setBackgroundColor(color and 0xFFFFFF or ((Color.alpha(color) * opacity / 100f).toInt() shl 24))
    }

    fun showImageBackground(url: String?, blur: Float, transform: TransformInfo) {
        // Clears any earlier colour, so it does not show through the image's transparent parts.
        backgroundLayerView.setBackgroundColor(Color.TRANSPARENT)
        backgroundLayerView.load(url)
        // The blur radius is a quarter of the blur value: 40 gives 10 px on each axis. A value of
        // 0 or less removes the effect.
        backgroundLayerView.setRenderEffect(if (blur > 0) RenderEffect.createBlurEffect(blur / 4, blur / 4, Shader.TileMode.CLAMP) else null)
        backgroundLayerView.translationX = transform.translationX
        backgroundLayerView.translationY = transform.translationY
        backgroundLayerView.scaleX = transform.scale
        backgroundLayerView.scaleY = transform.scale
        backgroundLayerView.rotation = transform.rotation
    }

    /** The background layer's transform. */
    fun transformOf() = TransformInfo(
        backgroundLayerView.translationX, backgroundLayerView.translationY, backgroundLayerView.scaleX,
        backgroundLayerView.rotation, width, height
    )
}
