/*
 * Opens the chosen service and logs an event that carries its mode. Kind only picks the event
 * name: the popup selector for 0 and the home page otherwise.
 */
package app.dradelin

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ServiceSelectionHandler(private val kind: Int, private val viewModel: ToolClickContext, private val analytics: ColorBackgroundType) {
    operator fun invoke(s: String) {
        when (kind) {
            0 -> {
                viewModel.openService(s)
                // The service string is sent as the service_mode parameter.
                val bundle = bundleOf("service_mode" to s)
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_SERVICE", bundle)
            }

            else -> {
                viewModel.openService(s)
                val bundle = bundleOf("service_mode" to s)
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_SERVICE", bundle)
            }
        }
    }

}
