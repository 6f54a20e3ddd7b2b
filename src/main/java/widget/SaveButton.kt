package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ixvelio.app.remove.R

enum class SaveButtonState { ENABLE, DISABLE, LIMIT }

/** The save button: its label tells the uses left, LIMIT marks that today's free uses are spent. */
class SaveButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    var state = SaveButtonState.ENABLE
        private set
    private var counter: Int? = null

    init {
        setText(R.string.common_save)
    }

    fun setState(state: SaveButtonState) {
        this.state = state
        isEnabled = state != SaveButtonState.DISABLE
    }

    fun setCounter(counter: Int?) {
        this.counter = counter
        text = if (counter == null) context.getString(R.string.common_save) else context.getString(R.string.save_button_counter, counter)
    }

    fun setOnClick(onClick: () -> Unit) = setOnClickListener { onClick() }
}
