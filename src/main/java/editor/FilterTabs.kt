/*
 * Wraps the shared no-filter preset as a one-item tab named Original, so choosing that tab applies
 * no filter.
 */
package editor

import filterpresets.FilterPresets
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab

val originalFilterItem = FilterPresets.noneFilterItem

/** The first tab: the image as it is. */
val defaultFilterTab = FilterTab(R.string.editor_tool_filter_original, listOf(originalFilterItem), "Original")
