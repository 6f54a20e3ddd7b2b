/*
 * Keeps one adjust-menu slider's value next to the GPUImage filter it drives, and defines the
 * callback the menu reports moved adjusters through.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import imagefilter.FilterAdjuster
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * One adjuster of the adjust menu. Its value runs on a 0 to 100 scale and starts at 100 - [max],
 * where its filter is neutral: the middle for two-sided adjusters, 0 for the vignette.
 */
class AdjustItem(
    val name: String,
    filter: GPUImageFilter,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val max: Float = 50f,
) {
    val adjuster: FilterAdjuster? = FilterAdjuster(filter)
    val start = 100f - max
    var value = start
        private set

    /**
     * Stores the value and hands it straight to the filter's adjuster, so the item and its filter
     * hold the same setting.
     */
    fun update(value: Float) {
        this.value = value
        adjuster?.adjust(value)
    }
}

fun interface AdjustListener {
    /** [items] are the adjusters moved from their start. */
    fun onAdjustChanged(items: List<AdjustItem>)
}
