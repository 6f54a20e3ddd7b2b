// Stands for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig, which
// is not served: no server, so its published values are those of stubs/remote_config.json (on the
// class path), taken in when the instance is made, as the app's fetch would take them. The defaults
// set (only tests set any here) win over them, so that a test can give a key its own value; as
// Firebase does, setting defaults replaces those set before, and a key with no value answers an
// empty string.
package com.google.firebase.remoteconfig

import com.google.gson.JsonParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()

    // Each key's value as Remote Config gives it: a string, or a JSON value's text.
    private val fetched: Map<String, String> =
        FirebaseRemoteConfig::class.java.getResourceAsStream("/remote_config.json")!!.reader().use { reader ->
            JsonParser.parseReader(reader).asJsonObject.entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        }

    fun setDefaultsAsync(values: Map<String, Any>) {
        defaults.clear()
        defaults.putAll(values)
    }

    /**
     * A default set here wins over the published value, unlike Firebase, where an activated value
     * wins over the default for that key.
     */
    fun getString(key: String): String = (defaults[key] ?: fetched[key])?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
