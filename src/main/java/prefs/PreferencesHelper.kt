/*
 * Wraps reads and writes on a SharedPreferences the caller passes in. isPremium reads the saved
 * IS_PREMIUM flag through jr.Prefs, not the live PremiumFlags state.
 */
package prefs

import android.content.SharedPreferences

object PreferencesHelper {
    fun getBoolean(prefs: SharedPreferences, key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun isPremium(): Boolean = jr.Prefs.isPremium()
}
