package ixvelio.app.remove.screen.photoeditor.filter

import androidx.annotation.StringRes

/** An entry of the filter menu: its [name] and the string resource of its label. */
class FilterItem(
    val name: String,
    @StringRes val titleRes: Int,
)
