// Stands in for Firebase Analytics (firebase-analytics-ktx), not served here: events are recorded
// in memory.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.ktx.Firebase

class FirebaseAnalytics {
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }
}

val Firebase.analytics: FirebaseAnalytics by lazy { FirebaseAnalytics() }
