// Kronos' SharedPreferenceSyncResponseCache under its shrunk name (internal in Kronos): the last
// NTP sync kept in shared preferences.
package com.facebook

import android.content.SharedPreferences
import com.lyft.kronos.SyncResponseCache

/**
 * Keeps the last sync's current time, elapsed time and offset as shared-preference longs; unset
 * reads 0.
 */
class a_2(private val preferences: SharedPreferences) : SyncResponseCache {
    override var currentTime: Long
        get() = preferences.getLong("com.lyft.kronos.cached_current_time", 0L)
        set(value) = preferences.edit().putLong("com.lyft.kronos.cached_current_time", value).apply()
    override var elapsedTime: Long
        get() = preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        set(value) = preferences.edit().putLong("com.lyft.kronos.cached_elapsed_time", value).apply()
    override var currentOffset: Long
        get() = preferences.getLong("com.lyft.kronos.cached_offset", 0L)
        set(value) = preferences.edit().putLong("com.lyft.kronos.cached_offset", value).apply()

    override fun clear() = preferences.edit().clear().apply()
}
