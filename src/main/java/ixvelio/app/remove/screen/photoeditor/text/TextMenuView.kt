package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.view.LabelModel
import text.TextListener

/** The text menu: a row of text styles; picking one adds a text in that style. */
class TextMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EpoxyRecyclerView(context, attrs) {
    private var styles = emptyList<TextStyleBuilder>()
    private var selected: TextStyleBuilder? = null
    var listener: TextListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun selectStyle(style: TextStyleBuilder?) {
        selected = style
        withModels {
            styles.forEach { style ->
                LabelModel().apply { id(style.id) }.label(style.id.substringAfterLast('_')).selected(style == selected)
                    .clickListener { selectStyle(style); listener?.onTextStyleSelected(style) }.addTo(this)
            }
        }
    }

    fun setStyles(styles: List<TextStyleBuilder>) {
        this.styles = styles
        selectStyle(null)
    }

    fun setTextListener(listener: TextListener) {
        this.listener = listener
    }
}
