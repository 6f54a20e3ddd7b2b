package app.dradelin

import android.os.Bundle
import androidx.compose.runtime.MutableState

class PopupToggleAction(private val kind: Int, private val owner: ColorBackgroundType, private val visible: MutableState<Boolean>) {
    operator fun invoke() {
        // Kind 0 closes the popup and every other kind opens it. Each path logs its own event
        // name.
        when (kind) {
            0 -> {
                visible.value = false
                val bundle = Bundle()
                wd.a_2.a().a.zzy("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", bundle)
            }

            else -> {
                visible.value = true
                val bundle = Bundle()
                wd.a_2.a().a.zzy("HOMEPAGE_CLICK_MORE_SERVICE", bundle)
            }
        }
    }

}
