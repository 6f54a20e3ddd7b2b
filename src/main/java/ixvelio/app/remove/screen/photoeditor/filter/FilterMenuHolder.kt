/*
 * Connects the filter menu to FilterViewModel: a picked item goes unchanged to selectFilter, and
 * the holder only carries the view model.
 */
package ixvelio.app.remove.screen.photoeditor.filter

/** What holds the editor's filter state; ScreenLambda 17 builds a FilterMenuListener over it. */
class FilterMenuHolder(val filterState: FilterViewModel)

/** A filter picked in the menu becomes the filter state's selection. */
class FilterMenuListener(private val filterState: FilterViewModel) : FilterListener {
    override fun onFilterSelected(item: FilterItem) = filterState.selectFilter(item)
}
