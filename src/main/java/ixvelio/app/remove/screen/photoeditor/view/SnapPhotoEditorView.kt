/*
 * Stacks a layer container over the image view. setFilter, setCropOption and addLayer change only
 * the preview or stored state; capture applies them to a source bitmap, cropping first when the
 * tool is crop, then drawing with the image view's colour filter, then drawing the layers scaled
 * from view to bitmap pixels.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import graphic.GraphicListener
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.crop.FlipCropOption
import ixvelio.app.remove.screen.photoeditor.crop.RatioCropOption
import ixvelio.app.remove.screen.photoeditor.crop.RotateCropOption
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import jp.co.cyberagent.android.gpuimage.filter.*
import kotlin.math.min

/** The layers (stickers, texts) over the photo. */
class GraphicManager(private val container: ViewGroup) {
    fun hasGraphics() = container.childCount > 0
    fun getGraphicContainer(): ViewGroup = container
}

/**
 * The photo being edited, with its preview filter and the layers over it. GPUImage draws its
 * filters with OpenGL; here the colour filters among them are drawn as the Android ColorMatrix
 * they amount to, on screen and in [capture]. Filters that move pixels around are drawn as none.
 */
class SnapPhotoEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val imageView = ImageView(context)
    val graphicManager = GraphicManager(FrameLayout(context))
    /**
     * Only kept; capture reads the image view's colour filter rather than this.
     */
    private var filter: GPUImageFilter? = null
    /**
     * Does not change the preview; capture uses it only when the tool is CROP.
     */
    private var cropOption: CropOption? = null
    private var listener: GraphicListener? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(graphicManager.getGraphicContainer(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER))
    }

    fun setImageBitmap(bitmap: Bitmap?) = imageView.setImageBitmap(bitmap)

    fun setFilter(filter: GPUImageFilter?) {
        this.filter = filter
        // null clears the colour filter; a filter with no ColorMatrix branch gives the identity
        // matrix, so no visible change.
        imageView.colorFilter = filter?.let { ColorMatrixColorFilter(colorMatrix(it)) }
    }

    fun setCropOption(option: CropOption?) {
        cropOption = option
    }

    fun setGraphicListener(listener: GraphicListener) {
        this.listener = listener
    }

    /** Adds a layer over the photo, centred. */
    fun addLayer(layer: android.view.View) {
        graphicManager.getGraphicContainer().addView(layer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        listener?.onLayerAdded()
    }

    /** The image as [tool] leaves it: filtered, cropped, or with the layers drawn on. */
    fun capture(tool: EditorTool?, source: Bitmap): Bitmap? {
        val bitmap = if (tool == EditorTool.CROP) crop(source) else source
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // Same colour filter as the preview, so the saved image matches what is shown.
        canvas.drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = imageView.colorFilter })
        val container = graphicManager.getGraphicContainer()
        // width > 0 means the container has been laid out; before that the layers are not drawn.
        if (container.childCount > 0 && container.width > 0) {
            // The layers sit over the photo as shown fit-centre in this view (their area centred in it).
            val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            // In a 1080 by 1920 view showing a 2160 by 2160 bitmap, scale is min(0.5, 0.889) =
            // 0.5, so one view pixel becomes 2 bitmap pixels.
            canvas.scale(1 / scale, 1 / scale)
            // Same example, with the container at 0,0: the photo is 1080 high on screen and 420
            // from the top, so a layer at view y 420 lands at bitmap y 0.
            canvas.translate(container.left - (width - bitmap.width * scale) / 2, container.top - (height - bitmap.height * scale) / 2)
            container.draw(canvas)
        }
        return out
    }

    private fun crop(source: Bitmap): Bitmap = when (val option = cropOption) {
        RotateCropOption -> Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(90f) }, true)
        FlipCropOption -> Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postScale(-1f, 1f) }, true)
        is RatioCropOption -> {
            // Portrait 4:5 on 1000 by 1000: scale = min(250, 200) = 200, so 800 by 1000, cut from
            // x 100, y 0.
            val scale = min(source.width.toFloat() / option.width, source.height.toFloat() / option.height)
            val w = (option.width * scale).toInt()
            val h = (option.height * scale).toInt()
            Bitmap.createBitmap(source, (source.width - w) / 2, (source.height - h) / 2, w, h)
        }
        else -> source
    }

    // GPUImage keeps a filter's settings in private fields, for its shaders only.
    private fun GPUImageFilter.value(name: String): Float =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)

    /**
     * Groups recurse and concatenate their members' matrices in order; getDeclaredField looks only
     * at the filter's own class, not its superclasses.
     */
    private fun colorMatrix(filter: GPUImageFilter): ColorMatrix = ColorMatrix().apply {
        // Multiplies R, G and B by their factors and adds add on the 0 to 255 scale, leaving
        // alpha; postConcat applies it after what the matrix already holds.
        fun scale(r: Float, g: Float, b: Float, add: Float = 0f) =
            postConcat(ColorMatrix(floatArrayOf(r, 0f, 0f, 0f, add, 0f, g, 0f, 0f, add, 0f, 0f, b, 0f, add, 0f, 0f, 0f, 1f, 0f)))
        // With no else, any other filter adds nothing. Brightness 0.2 adds 51 to each channel;
        // contrast 1.5 keeps 127.5 and maps 200 to 236.25; exposure 1 doubles each channel; invert
        // maps x to 255 - x; a white balance temperature of 6000 gives 0.1, so red is multiplied
        // by 1.1 and blue by 0.9.
        when (filter) {
            is GPUImageFilterGroup -> filter.filters.forEach { postConcat(colorMatrix(it)) }
            is GPUImageBrightnessFilter -> scale(1f, 1f, 1f, filter.value("brightness") * 255)
            is GPUImageContrastFilter -> filter.value("contrast").let { scale(it, it, it, (1 - it) * 127.5f) }
            is GPUImageSaturationFilter -> setSaturation(filter.value("saturation"))
            is GPUImageGrayscaleFilter -> setSaturation(0f)
            is GPUImageExposureFilter -> Math.pow(2.0, filter.value("exposure").toDouble()).toFloat().let { scale(it, it, it) }
            is GPUImageColorInvertFilter -> scale(-1f, -1f, -1f, 255f)
            is GPUImageRGBFilter -> scale(filter.value("red"), filter.value("green"), filter.value("blue"))
            is GPUImageWhiteBalanceFilter -> ((filter.value("temperature") - 5000) / 10000f).let { scale(1 + it, 1f, 1 - it) }
        }
    }
}
