/*
 * A click callback that logs the cancel choice on the back-confirmation popup as an analytics
 * event.
 */
package restyle

import analytics.Analytics
import util.StringBuilders

object CancelClickHandler : () -> Unit {
    override fun invoke() {
        // Log cancel back click
        val bundle = StringBuilders.singletonBundle("session_id", "")
        Analytics.getInstance().logEvent("POPUP_BACK_CLICK_CANCEL", bundle)
    }
}
