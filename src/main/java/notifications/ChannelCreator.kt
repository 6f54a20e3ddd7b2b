/*
 * Registers a notification channel with the system, setting the optional description and passing
 * the channel through ChannelSupport.configure before NotificationManager creates it.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.ads.internal.util.a_2

class ChannelCreator(val context: Context) {

    fun createChannel(id: String, name: String, description: String?, importance: Int) {
        // NotificationChannel needs API 26 (Android 8.0), so on older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.p()
            val channel = NotificationChannel(
                id,
                name,
                importance
            )
            // A null description leaves the channel's description unset.
            description?.let {
                channel.description = it
            }
            ChannelSupport.configure(channel)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
