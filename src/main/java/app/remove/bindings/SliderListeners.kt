/*
 * Listeners for the remove-background editor's brush slider: value changes set the view model's
 * brush size, and a touch shows the size indicator until it is released.
 */
package app.remove.bindings

import androidx.core.view.isVisible
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The brush size slider sets the brush size. */
class SliderChangeListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The float is truncated, so 12.9 gives size 12; changes not made by the user set it too.
        fragment.mainViewModel.brushSize.value = value.toInt()
    }
}

/** The brush size indicator shows while the slider is held. */
class SliderTouchListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        fragment.binding.brushSize.isVisible = true
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.binding.brushSize.isVisible = false
    }
}
