/*
 * Reads and writes integers in the private SharedPreferences file named prefs; the save count is
 * one such integer under SAVE_COUNT.
 */
package app.prefs

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** Counters kept in the app's preferences. */
object PreferenceHelper {
    /**
     * A key that was never written reads as 0.
     */
    fun getInt(context: Context, key: String): Int = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt(key, 0)

    /**
     * apply() writes in the background, so this returns before the value reaches disk.
     */
    fun putInt(context: Context, value: Int, key: String) = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt(key, value).apply()

    fun getSaveCount() = getInt(IxveLioApplication.appContext, "SAVE_COUNT")

    fun setSaveCount(count: Int) = putInt(IxveLioApplication.appContext, count, "SAVE_COUNT")
}
