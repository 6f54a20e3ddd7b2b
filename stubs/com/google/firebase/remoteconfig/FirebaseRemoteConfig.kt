// Stands for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig, which
// is not served: no server, so it answers the defaults set (by the app, or by a test) and, as
// Firebase does for a key without a value, an empty string otherwise.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
