/*
 * Keeps the limited deal's timing in a private shared preferences file, read and written through
 * the application context on every access.
 */
package jr

import android.content.Context
import android.content.SharedPreferences
import ixvelio.app.remove.IxveLioApplication

/**
 * The limited deal's stored times, kept in shared preferences so that the once-a-day rule holds
 * across restarts.
 */
object DealTimeStore {

    private const val PREFS_NAME = "deal_time_store"
    private const val KEY_RECORDED_COUNTDOWN_TIME = "RECORDED_COUNTDOWN_TIME_MILLIS"
    private const val KEY_FIRST_TIME_OPEN = "IS_FIRST_TIME_OPEN_DRADE_LIN"

    /**
     * A getter, so the preferences are looked up again on each access.
     */
    private val prefs: SharedPreferences
        get() = IxveLioApplication.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * When the deal was last shown, in epoch millis; 0 until it first is.
     */
    var recordedCountdownTimeMillis: Long
        get() = prefs.getLong(KEY_RECORDED_COUNTDOWN_TIME, 0L)
        set(value) {
            // apply writes asynchronously, but reads in the same process see the new value at
            // once.
            prefs.edit().putLong(KEY_RECORDED_COUNTDOWN_TIME, value).apply()
        }

    /**
     * True only the first time it is read: the deal's first check, at the app's first launch, is
     * waited out, whichever of the home's and the app's view models makes it.
     */
    val isFirstTimeOpenDradeLin: Boolean
        get() = prefs.getBoolean(KEY_FIRST_TIME_OPEN, true).also { if (it) prefs.edit().putBoolean(KEY_FIRST_TIME_OPEN, false).apply() }
}
