/*
 * One Analytics object, created with its companion, passes each name and parameter Bundle
 * unchanged to Firebase Analytics, and getInstance always returns it.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The app's event log, handing each event on to Firebase Analytics. */
class Analytics private constructor() {
    fun logEvent(name: String, params: Bundle) = Firebase.analytics.logEvent(name, params)

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
