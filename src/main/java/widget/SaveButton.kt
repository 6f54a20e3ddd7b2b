/*
 * A button whose label and click behavior follow a three-valued state and an optional counter.
 * setState and setCounter both redraw the label through showLabel, and setOnClick checks the state
 * only when a click happens.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import common.EditorActionListener
import ixvelio.app.remove.R

enum class SaveButtonState { ENABLE, DISABLE, LIMIT }

/**
 * The save button: greyed out with nothing to save, its label tells the uses left; at the daily
 * limit the editor's button offers premium instead, other screens' clicks handle the limit.
 */
class SaveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /**
     * Can be read from outside but only changed through setState, which also updates isEnabled and
     * the label.
     */
    var state = SaveButtonState.ENABLE
        private set
    private var counter: Int? = null

    init {
        setText(R.string.common_save)
    }

    fun setState(state: SaveButtonState) {
        this.state = state
        // Only DISABLE turns the button off; LIMIT stays clickable.
        isEnabled = state != SaveButtonState.DISABLE
        showLabel()
    }

    fun setCounter(counter: Int?) {
        this.counter = counter
        showLabel()
    }

    private fun showLabel() {
        text = when {
            // The premium label wins over the counter only when the button's context implements
            // EditorActionListener.
            state == SaveButtonState.LIMIT && context is EditorActionListener -> context.getString(R.string.editor_premium)
            // A null counter shows the plain save label; any other value fills the
            // save_button_counter format.
            counter == null -> context.getString(R.string.common_save)
            else -> context.getString(R.string.save_button_counter, counter)
        }
    }

    fun setOnClick(onClick: () -> Unit) = setOnClickListener {
        // The state is read when the click happens, so a setState call after setOnClick still
        // changes where the click goes.
        if (state == SaveButtonState.LIMIT && context is EditorActionListener) (context as EditorActionListener).openPremium() else onClick()
    }
}
