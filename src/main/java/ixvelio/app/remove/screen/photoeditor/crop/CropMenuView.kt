/*
 * Shows the crop choices as a horizontal Epoxy row of labels; a tap highlights the option,
 * rebuilds the row and tells the listener, while reset only clears the highlight.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.photoeditor.view.LabelModel

/** The crop menu: a row of crop options; the picked one is highlighted. */
class CropMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EpoxyRecyclerView(context, attrs) {
    private var options = emptyList<CropOption>()
    private var selected: CropOption? = null
    private var listener: CropListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * withModels regenerates the whole row from options and selected, so any change to either
     * needs another build call.
     */
    private fun build(): Unit = withModels {
        options.forEach { option ->
            LabelModel().apply { id(option.id) }.label(option.id).selected(option == selected)
                .clickListener { selected = option; build(); listener?.onCropOptionSelected(option) }.addTo(this)
        }
    }

    fun setCropOptions(options: List<CropOption>) {
        this.options = options
        build()
    }

    fun setCropListener(listener: CropListener) {
        this.listener = listener
    }

    fun reset() {
        // Nothing is selected afterwards, so no label is highlighted until the next tap.
        selected = null
        build()
    }
}
