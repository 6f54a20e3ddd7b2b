/*
 * Wraps SharedPreferences reads and writes, and turns changes to the "prefs" file into a cold Flow
 * of the premium flag.
 */
package jr

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object AppPreferences {
    fun getBoolean(store: SharedPreferences, key: String, default: Boolean) = store.getBoolean(key, default)

    /** The premium flag, at the start and each time the app's saved values change. */
    fun changes(): Flow<Boolean> = callbackFlow {
        val store = wf.AppContext.get().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Any key change emits, even when the premium flag stays the same.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Prefs.isPremium()) }
        // Emits the current value before listening, so a collector has a value at once.
        trySend(Prefs.isPremium())
        store.registerOnSharedPreferenceChangeListener(listener)
        // The listener stays registered only while the flow is collected and is removed when
        // collection ends.
        awaitClose { store.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /**
     * apply writes in the background and returns at once.
     */
    fun putBoolean(store: SharedPreferences, key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()
}
