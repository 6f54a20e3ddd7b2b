/*
 * Keeps the original image and an editable copy of the cut-out as the mask. render draws the mask
 * first and the original with SRC_IN on top, so the original shows only where the mask has alpha.
 * Touches are mapped to image pixels through the inverted image matrix and paint circles on the
 * mask. undo and redo swap whole mask copies between the two stacks. onRender receives every
 * composed bitmap, and onStrokeEnd fires after a finished stroke, an undo or a redo.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import java.util.Stack

/**
 * The picked image shown through a mask: a finger stroke clears the mask (erase) or fills it
 * (restore) in circles of brushRadius image pixels. Each stroke first keeps the mask on undoStack.
 */
class BrushImageView(context: Context) : AppCompatImageView(context) {
    var brushRadius = 30f
    var scale = 1f
    var undoStack = Stack<Bitmap>()
    var redoStack = Stack<Bitmap>()
    var erasing = true
    var showOrigin = false
        set(value) {
            field = value
            render()
        }
    var onStrokeEnd: (() -> Unit)? = null
    var onRender: ((Bitmap) -> Unit)? = null
    private var original: Bitmap? = null
    private var mask: Bitmap? = null
    var result: Bitmap? = null
        private set

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** Shows original through the alpha of cutOut. */
    fun setImage(original: Bitmap, cutOut: Bitmap) {
        this.original = original
        // The mask is a copy, so strokes never change the caller's bitmap. It must be a mutable
        // ARGB_8888 bitmap for a Canvas to draw on it.
        mask = cutOut.copy(Bitmap.Config.ARGB_8888, true)
        render()
    }

    fun undo() = swap(undoStack, redoStack)

    fun redo() = swap(redoStack, undoStack)

    private fun swap(from: Stack<Bitmap>, to: Stack<Bitmap>) {
        val current = mask ?: return
        // An empty stack leaves both the mask and the stacks unchanged.
        if (from.isEmpty()) return
        to.push(current)
        mask = from.pop()
        render()
        onStrokeEnd?.invoke()
    }

    private fun render() {
        val original = original ?: return
        val mask = mask ?: return
        // A new bitmap is made on every render, sized to the original. The mask is drawn at 0,0,
        // so it lines up only if it has the same size.
        val out = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
        Canvas(out).apply {
            drawBitmap(mask, 0f, 0f, null)
            drawBitmap(original, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        }
        result = out
        // showOrigin changes only what is displayed; result and onRender still get the composed
        // image.
        setImageBitmap(if (showOrigin) original else out)
        onRender?.invoke(out)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mask = mask ?: return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // One copy is taken per stroke, at ACTION_DOWN, so a whole stroke undoes in a single
            // step. Starting a new stroke empties the redo stack.
            undoStack.push(mask.copy(Bitmap.Config.ARGB_8888, true))
            redoStack.clear()
        }
        // For example, if FIT_CENTER draws a 2000 px wide image in a 1000 px wide view, the scale
        // is 0.5, so a touch at x 500 maps to image x 1000. brushRadius is therefore measured in
        // image pixels.
        val point = floatArrayOf(event.x, event.y).also { Matrix().apply { imageMatrix.invert(this) }.mapPoints(it) }
        // Without CLEAR, the default paint is opaque black. That fills the mask's alpha and brings
        // the original back in that spot.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { if (erasing) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        Canvas(mask).drawCircle(point[0], point[1], brushRadius, paint)
        render()
        if (event.actionMasked == MotionEvent.ACTION_UP) onStrokeEnd?.invoke()
        return true
    }
}
