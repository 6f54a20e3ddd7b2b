/*
 * Runs one of four home-screen actions chosen by kind. The actions launch magic cut, hide the sale
 * dialog, open settings or drop the first popup in the queue. Kinds 0 and 2 also log an analytics
 * event.
 */
package app.dradelin

import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.setting.SettingActivity

/**
 * The receiver type depends on kind: ToolClickContext for 0 and 2, DradeLinViewModel otherwise.
 * A mismatch throws ClassCastException.
 */
class HomeActionReference(private val kind: Int, private val receiver: Any) {
    fun runAction() {
        when (kind) {
            0 -> {
                val receiver = receiver as ToolClickContext
                // The launcher is started with null as its input.
                receiver.magicCutLauncher.launch(null)
                val bundle = Bundle()
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_BANNER", bundle)
            }

            1 -> {
                val u = (receiver as DradeLinViewModel).uiState
                // Only the dialog flag changes, and the rest of the UI state is copied unchanged.
                u.update { it.copy(showSaleInfoDialog = false) }
            }

            2 -> {
                val receiver = receiver as ToolClickContext
                val context = receiver.context
                val intent =
                    Intent(context, SettingActivity::class.java)
                context.startActivity(intent)
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_SETTING", bundle)
            }

            else -> {
                // Every kind other than 0, 1 and 2 ends up here. It removes the first popup from a
                // copy of the list, so [a, b] becomes [b], and an empty queue is written back as
                // it was.
                val v = (receiver as DradeLinViewModel).popupQueue
                val list = v.value.items.toMutableList()
                if (list.isNotEmpty()) list.removeAt(0)
                v.update { it.copy(items = list) }
            }
        }
    }

}
