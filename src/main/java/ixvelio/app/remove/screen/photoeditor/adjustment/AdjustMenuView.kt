/*
 * Builds the adjust menu in code: a 0 to 100 SeekBar above a horizontal Epoxy row of adjuster
 * labels. setAdjusts must run first; selecting an adjuster moves the slider to its value and
 * rebuilds the row, and every slider change goes into the selected adjuster and on to the
 * listener.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.photoeditor.view.LabelModel

/** The adjust menu: a slider over the row of adjusters; the slider moves the picked one. */
class AdjustMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val slider = SeekBar(context).apply { max = 100 }
    private val list = EpoxyRecyclerView(context)
    private var items = emptyList<AdjustItem>()
    private var selected: AdjustItem? = null
    var listener: AdjustListener? = null
    /** The adjusters moved from their start; null before any moved. */
    var adjust: List<AdjustItem>? = null

    init {
        orientation = VERTICAL
        addView(slider)
        addView(list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Before any adjuster is selected, slider changes are ignored.
                val item = selected ?: return
                item.update(progress.toFloat())
                // An adjuster with start 50 left at 50 is dropped; one moved to 62 is kept.
                adjust = items.filter { it.value != it.start }
                listener?.onAdjustChanged(adjust!!)
            }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun selectOption(item: AdjustItem) {
        selected = item
        // Setting progress to a different position fires onProgressChanged, which reports the
        // moved adjusters again with unchanged values.
        slider.progress = item.value.toInt()
        build()
    }

    private fun build() = list.withModels {
        items.forEach { item ->
            LabelModel().apply { id(item.name) }.label(context.getString(item.titleRes)).selected(item == selected)
                .clickListener { selectOption(item) }.addTo(this)
        }
    }

    fun setAdjusts(items: List<AdjustItem>) {
        this.items = items
        // items must not be empty: first() throws on an empty list.
        selectOption(items.first())
    }

    fun setAdjustListener(listener: AdjustListener) {
        this.listener = listener
    }

    /** Every adjuster back to its start. */
    fun reset() {
        items.forEach { it.update(it.start) }
        adjust = null
        // If the slider has to move back, onProgressChanged runs and replaces the null with an
        // empty list, which the listener also hears.
        selected?.let(::selectOption)
    }
}
