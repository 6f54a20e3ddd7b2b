/*
 * Keeps the no-filter choice in one object, so its menu entry and the filter it applies are
 * created once and shared wherever they are referenced.
 */
package filterpresets

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.Filter
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** The "no filter" choice, as a menu entry and as a filter. */
object FilterPresets {
    val noneFilterItem = FilterItem("Original", R.string.editor_tool_filter_original)

    // A plain GPUImageFilter draws the image unchanged.
    val noneFilter = Filter(GPUImageFilter())
}
