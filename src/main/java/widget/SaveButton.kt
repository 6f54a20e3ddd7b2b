package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import common.EditorActionListener
import ixvelio.app.remove.R

enum class SaveButtonState { LIMIT, ENABLE, DISABLE }

/** Save, greyed out with nothing to save; at the daily limit it offers premium instead. */
class SaveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var current = SaveButtonState.DISABLE
    val state get() = current

    fun setState(state: SaveButtonState) {
        current = state
        isEnabled = state != SaveButtonState.DISABLE
        setText(if (state == SaveButtonState.LIMIT) R.string.editor_premium else R.string.editor_save)
    }

    fun setOnClick(onClick: () -> Unit) = setOnClickListener {
        if (state == SaveButtonState.LIMIT) (context as EditorActionListener).openPremium() else onClick()
    }
}
