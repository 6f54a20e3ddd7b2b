/*
 * Wraps one BeforeAfterSlider in a FrameLayout so layouts can inflate it with attributes. Loads by
 * path are routed to the slider's before or after setter.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.widget.BeforeAfterSlider

/** A before/after slider that loads its images from paths. */
class BeforeAfterImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Created and added as the only child during construction, with the frame's default
     * match-parent layout params.
     */
    val slider = BeforeAfterSlider(context).also { addView(it) }

    /** Shows the image at [path] as the after side when [isAfter], else as the before side. */
    fun loadImage(path: String, isAfter: Boolean) = if (isAfter) slider.setAfterImage(path, true) else slider.setBeforeImage(path)
}
