/*
 * Wraps one BrushImageView that fills the pad and forwards the screen's settings and callbacks to
 * it. Holder owns the brush view, and Config reads the brush view's current horizontal scale as
 * the zoom. The setters only store a flag, stacks or a callback on the brush view, so callers may
 * set them in any order after construction.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ar.PreviewImage
import java.util.Stack

/** The erase/restore pad: the brush view over the result, and the minimap that follows it. */
class SnapPadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    class Holder(val brushView: BrushImageView)
    /**
     * zoomScale reads scaleX on each call, so it follows the brush view's current zoom rather than
     * a value fixed at construction.
     */
    class Config(private val view: BrushImageView) {
        fun zoomScale() = view.scaleX
    }
    class Engine(val config: Config)

    val holder = Holder(BrushImageView(context))
    /**
     * Initialised after holder, because Config must wrap the same brush view instance that the
     * holder created.
     */
    val engine = Engine(Config(holder.brushView))
    var brushSize = 60f
    private var onBrushChange: ((Int) -> Unit)? = null

    init {
        addView(holder.brushView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showOrigin(show: Boolean) {
        holder.brushView.showOrigin = show
    }

    /**
     * Hands the given stacks to the brush view, so history held by the caller carries over; the
     * pad itself keeps no reference to them.
     */
    fun restoreStacks(undo: Stack<Bitmap>, redo: Stack<Bitmap>) {
        holder.brushView.undoStack = undo
        holder.brushView.redoStack = redo
    }

    /** listener gets a new brush size chosen on the pad. */
    fun setOnBrushChangeListener(listener: (Int) -> Unit) {
        onBrushChange = listener
    }

    fun setMiniMapView(minimap: ImageView) {
        // Each bitmap the brush view passes to onRender goes straight to the minimap; a later call
        // replaces the earlier minimap.
        holder.brushView.onRender = { minimap.setImageBitmap(it) }
    }

    fun showResult(preview: PreviewImage?) {
        // A null preview leaves the current image in place.
        preview?.let { holder.brushView.setImage(it.original, it.cutOut) }
    }

    /** listener runs after each stroke, undo and redo. */
    fun setOnEventListener(listener: () -> Unit) {
        holder.brushView.onStrokeEnd = listener
    }

    /** Erasing or restoring. */
    fun setErasing(erasing: Boolean) {
        holder.brushView.erasing = erasing
    }
}
