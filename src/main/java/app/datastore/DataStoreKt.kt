package app.datastore

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(name = "snap-edit-prefs")

/** The same data store under the name the counter reset calls. */
fun getDataStore2(context: Context) = context.dataStore


/**
 * convert to px unit
 */
fun dpToPx(dp: Float): Int {
    // Uses system display metrics, not a context's, and toInt truncates the fractional pixel.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, Resources.getSystem().displayMetrics
    ).toInt()
}
