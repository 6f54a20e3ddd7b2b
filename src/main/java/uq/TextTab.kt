package uq

import androidx.annotation.StringRes
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** A tab of the text menu: its title and its text styles. */
class TextTab(@StringRes val titleRes: Int, @JvmField val items: List<TextStyleBuilder>, val title: String)
