/*
 * Draws the image fitted and centred, with the selected masks and the brush tinted red above it,
 * and turns touches into mask toggles or brush strokes. onTouchEvent inverts the matrix that
 * onDraw builds, so touches land in image pixels, which is the space the masks and brush use.
 * Selection and stroke changes end in onChange, where the owner reads selected and brush.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The image with its found objects: a tap on an object toggles its mask, a drag paints the brush
 * mask by hand. Selected masks and the brush show in red over the image.
 */
class PaintView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * A new image drops the brush, which was sized to the old one.
     */
    var image: Bitmap? = null
        set(value) { field = value; brush = null; invalidate() }
    /**
     * Clears the selection so no id of the old masks stays selected.
     */
    var masks: Map<String, Bitmap> = emptyMap()
        set(value) { field = value; selected.clear(); invalidate() }
    val selected = linkedSetOf<String>()
    var brush: Bitmap? = null
        private set
    private var brushSize = 40
    var onMaskTap: ((String, Boolean) -> Unit)? = null
    var onChange: (() -> Unit)? = null
    /**
     * SRC_IN keeps each bitmap's alpha but paints it red at alpha 140.
     */
    private val overlay = Paint().apply { colorFilter = PorterDuffColorFilter(Color.argb(140, 255, 0, 0), PorterDuff.Mode.SRC_IN) }
    private val stroke = Paint().apply { color = Color.RED; strokeCap = Paint.Cap.ROUND; isAntiAlias = true }
    private val toView = Matrix()
    private var moved = false
    private var lastX = 0f
    private var lastY = 0f

    fun toggleMask(id: String) {
        if (!selected.remove(id)) selected += id
        invalidate()
        onChange?.invoke()
    }

    fun selectMasks(ids: List<String>, isSelect: Boolean) {
        if (isSelect) selected += ids else selected -= ids.toSet()
        invalidate()
        onChange?.invoke()
    }

    fun setBrushSize(size: Int) {
        brushSize = size
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = image ?: return
        // E.g. a 1000x500 image in a 500x500 view gives scale 0.5, x offset 0 and y offset 125.
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        toView.setScale(scale, scale)
        toView.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        canvas.drawBitmap(bitmap, toView, null)
        selected.mapNotNull { masks[it] }.forEach { canvas.drawBitmap(it, toView, overlay) }
        brush?.let { canvas.drawBitmap(it, toView, overlay) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = image ?: return false
        val point = floatArrayOf(event.x, event.y)
        Matrix().also { toView.invert(it) }.mapPoints(point)
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> moved = false
            MotionEvent.ACTION_MOVE -> {
                val paint = brush ?: Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also { brush = it }
                stroke.strokeWidth = brushSize.toFloat()
                // The first move of a drag draws a dot at the touch point; later moves join the
                // previous point to this one.
                Canvas(paint).drawLine(if (moved) lastX else x, if (moved) lastY else y, x, y, stroke)
                moved = true
                invalidate()
            }
            // An up with no move is a tap: the first mask in map order with a non-transparent
            // pixel at that point is toggled.
            MotionEvent.ACTION_UP -> if (moved) onChange?.invoke() else {
                val hit = masks.entries.firstOrNull { (_, mask) ->
                    x.toInt() in 0 until mask.width && y.toInt() in 0 until mask.height && Color.alpha(mask.getPixel(x.toInt(), y.toInt())) > 0
                }
                if (hit != null) {
                    toggleMask(hit.key)
                    onMaskTap?.invoke(hit.key, hit.key in selected)
                }
            }
        }
        // Saved on every action, down included, for the next move.
        lastX = x
        lastY = y
        return true
    }
}
