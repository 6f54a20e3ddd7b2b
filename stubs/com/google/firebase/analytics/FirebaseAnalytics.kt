// Stands for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics, which is not
// served: it keeps the events logged and the user properties set, in order, sending nothing. Its
// field a is the measurement SDK that logEvent hands on to (zzy).
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    class Sdk {
        val events = mutableListOf<Pair<String, Bundle?>>()

        fun zzy(name: String, params: Bundle?) {
            events += name to params
        }
    }

    @JvmField
    val a = Sdk()

    val userProperties = mutableMapOf<String, String?>()

    /**
     * Only records the event in a.events, where Firebase Analytics would queue it for upload.
     */
    fun logEvent(name: String, params: Bundle?) = a.zzy(name, params)

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(): FirebaseAnalytics = instance
    }
}
