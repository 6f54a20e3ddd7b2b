package up

import android.widget.FrameLayout
import android.widget.TextView

/** The views of editor_text_item_view: the style's sample text. */
class TextItemBinding(val root: FrameLayout, @JvmField val text: TextView)
