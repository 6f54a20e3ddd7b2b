// Stands for the before/after image slider view that the restoration layout names (a library
// widget not served here): the before image, the after image to the right of a divider that
// follows the finger.
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File

class BeforeAfterSlider(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var beforeImage: Bitmap? = null
        private set
    var afterImage: Bitmap? = null
        private set
    var position = 0.5f
        private set
    private var showSlider = false
    private val line = Paint().apply { color = Color.WHITE; strokeWidth = 4f }

    fun setBeforeImage(path: String) {
        beforeImage = File(path).inputStream().use(BitmapFactory::decodeStream)
        invalidate()
    }

    fun setAfterImage(path: String, showSlider: Boolean) {
        afterImage = File(path).inputStream().use(BitmapFactory::decodeStream)
        this.showSlider = showSlider
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = beforeImage ?: afterImage ?: return
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        val bounds = RectF(left, top, left + image.width * scale, top + image.height * scale)
        val split = width * position
        beforeImage?.let { canvas.drawBitmap(it, null, bounds, null) }
        afterImage?.let {
            canvas.save()
            canvas.clipRect(split, 0f, width.toFloat(), height.toFloat())
            canvas.drawBitmap(it, null, bounds, null)
            canvas.restore()
        }
        if (showSlider) canvas.drawLine(split, bounds.top, split, bounds.bottom, line)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        position = (event.x / width).coerceIn(0f, 1f)
        invalidate()
        return true
    }
}
