/*
 * Reads and writes typed values in one private SharedPreferences file named "prefs", and methods
 * without a Context use AppContext.get(). Writes use apply, so the value is visible in memory at
 * once and reaches disk in the background. Missing keys read as null for strings, 0 for ints,
 * false for IS_PREMIUM and the caller's default for other booleans.
 */
package jr

import android.content.Context
import wf.AppContext

/** The app's saved values. */
object Prefs {
    private fun prefs(context: Context) = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun isPremium(): Boolean = prefs(AppContext.get()).getBoolean("IS_PREMIUM", false)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = prefs(context).getBoolean(key, default)

    fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    /** The number of images saved in all tools. */
    fun getSavedImageCount(): Int = getInt(AppContext.get(), "SAVED_IMAGE_COUNT")

    /**
     * This overwrites the stored count, so callers must read it, change it and write it back
     * themselves.
     */
    fun setSavedImageCount(count: Int) = putInt(AppContext.get(), "SAVED_IMAGE_COUNT", count)
}
