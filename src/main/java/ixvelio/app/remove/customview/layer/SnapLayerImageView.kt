/*
 * An image view that follows a finger by changing its translation and reports its transform when
 * the finger lifts. setTransformInfo restores a saved transform and transformInfo reads it back.
 * The listener is untyped and is called only if it is a (TransformInfo) -> Unit.
 */
package ixvelio.app.remove.customview.layer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import transform.TransformInfo

/** An image layer that a finger moves; at the end of each move the listener gets the layer's transform. */
class SnapLayerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Any value that is not a function of TransformInfo, including null, is silently ignored when
     * the finger lifts.
     */
    var listener: Any? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setTransformInfo(info: TransformInfo) {
        translationX = info.translationX
        translationY = info.translationY
        // Applies one scale to both axes. transformInfo reads back scaleX only, so a different
        // scaleY set elsewhere is not reported.
        scaleX = info.scale
        scaleY = info.scale
        rotation = info.rotation
    }

    /**
     * Width and height are the laid-out size before scaling, so they are 0 until the view has been
     * measured.
     */
    fun transformInfo() = TransformInfo(translationX, translationY, scaleX, rotation, width, height)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Nothing happens here, but the shared update below still records the touch point, so
            // the first move is measured from where the finger went down.
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates do not shift as the view moves. For example, a finger
                // moving from x 100 to x 130 adds 30 to translationX.
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
            }
            MotionEvent.ACTION_UP -> @Suppress("UNCHECKED_CAST") (listener as? (TransformInfo) -> Unit)?.invoke(transformInfo())
        }
        // Updated after every event, so each move applies only the distance since the previous
        // event.
        lastX = event.rawX
        lastY = event.rawY
        // Returning true for every event, including down, makes this view receive the rest of the
        // gesture.
        return true
    }
}
