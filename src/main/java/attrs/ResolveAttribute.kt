/*
 * Reads one theme attribute through Resources.Theme.resolveAttribute, with a new TypedValue on
 * each call so callers never share one.
 */
package attrs

import android.content.Context
import android.util.TypedValue

/** The value of [attrResId] in the theme of [context], references followed; null if the theme lacks it. */
fun resolveAttribute(attrResId: Int, context: Context): TypedValue? {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attrResId, value, true)) value else null
}
