/*
 * Models the filter menu: items with a current intensity, grouped into named tabs, and the
 * callback for a picked item.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import androidx.annotation.StringRes
import imagefilter.FilterType

/** An entry of the filter menu: its [name], its label, its filter and its intensity (0 to 100). */
class FilterItem(
    val name: String,
    @StringRes val titleRes: Int,
    val type: FilterType? = null,
    val defaultValue: Float = 0f,
) {
    /**
     * Starts at defaultValue, 0 unless given, and changes only through updateValue.
     */
    var value = defaultValue
        private set

    fun updateValue(value: Float) {
        this.value = value
    }
}

class FilterTab(@StringRes val titleRes: Int, val items: List<FilterItem>, val name: String)

class FilterMenu(val tabs: List<FilterTab>)

fun interface FilterListener {
    fun onFilterSelected(item: FilterItem)
}
