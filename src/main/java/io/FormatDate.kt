/*
 * Reformats day-first date strings from config into the medium style of the device locale.
 */
package io

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** A config date (dd/MM/yyyy) in the user's medium date format; as given when it can't be read. */
fun formatDate(context: Context, date: String): String {
    // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing.
    val parsed = runCatching { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date) }.getOrNull() ?: return date
    // Formats with the configuration's first locale, which can differ from the default locale used
    // to parse.
    return DateFormat.getDateInstance(DateFormat.MEDIUM, context.resources.configuration.locales[0]).format(parsed)
}
