package jr

import android.content.SharedPreferences

object AppPreferences {
    fun getBoolean(store: SharedPreferences, key: String, default: Boolean) = store.getBoolean(key, default)

    fun putBoolean(store: SharedPreferences, key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()
}
