/*
 * Both types reach the one Analytics instance, and a ToastEvent logs its fixed name with an empty
 * parameter Bundle.
 */
package analytics

/** An analytics event that a toast logs at one of its moments. */
class ToastEvent(val name: String) {
    fun log() = Analytics.getInstance().logEvent(name, android.os.Bundle())
}

/** The app's event log under the name the background editor uses. */
object AnalyticsProvider {
    fun getAnalytics(): Analytics = Analytics.getInstance()
}
