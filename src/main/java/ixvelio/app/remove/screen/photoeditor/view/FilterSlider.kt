/*
 * Extends SeekBar so several listeners can share its one change listener: value listeners get
 * every progress change as a Float, stop listeners the release of the thumb.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The intensity slider, 0 to 100, telling each move and the thumb's release. */
class FilterSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private val changes = mutableListOf<(Float) -> Unit>()
    private val stops = mutableListOf<() -> Unit>()

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // fromUser is ignored, so a progress set in code reaches the value listeners too.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = changes.forEach { it(progress.toFloat()) }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) = stops.forEach { it() }
        })
    }

    /**
     * Listeners run in the order added and cannot be removed.
     */
    fun addOnValueChangeListener(listener: (Float) -> Unit) { changes += listener }
    fun addOnStopTrackingListener(listener: () -> Unit) { stops += listener }
}
