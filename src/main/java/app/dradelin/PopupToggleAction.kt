/*
 * Opens or closes the service-selector popup through the shared visible flag and logs the matching
 * analytics event. Kind 0 closes the popup, and every other kind opens it.
 */
package app.dradelin

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PopupToggleAction(private val kind: Int, private val owner: ColorBackgroundType, private val visible: MutableState<Boolean>) {
    operator fun invoke() {
        when (kind) {
            0 -> {
                visible.value = false
                val bundle = Bundle()
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", bundle)
            }

            else -> {
                // Opening is logged as the home page's more-services click.
                visible.value = true
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_MORE_SERVICE", bundle)
            }
        }
    }

}
