/*
 * Opens the private "prefs" shared preferences file through the application context on every call.
 */
package store

import android.content.Context
import android.content.SharedPreferences
import wf.AppContext

/** The app's saved flags (the same file as jr.Prefs). */
object PrefsHelper {
    fun preferences(): SharedPreferences = AppContext.get().getSharedPreferences("prefs", Context.MODE_PRIVATE)
}
