/*
 * Holds the notification channel setup step; configure leaves the channel it receives unchanged.
 */
package notifications

import android.app.NotificationChannel

object ChannelSupport {

    /**
     * Leaves the channel's sound, lights, vibration and badge at the platform defaults: nothing in
     * the app names another setting, and ChannelCreator sets the description itself.
     */
    fun configure(channel: NotificationChannel) {
    }
}
