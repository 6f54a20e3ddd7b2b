/*
 * Turns a billing period string into a phrase through Android quantity strings, so the device
 * language's plural rules choose between forms such as 1 day and 3 days.
 */
package format

import android.content.res.Resources
import ixvelio.app.remove.R
import org.joda.time.Period

/**
 * Reads an ISO-8601 period as text: P3D gives "3 days", P1W "1 week", P1M "1 month", P1Y "1 year".
 * Only the largest non-zero unit of years, months, weeks and days is named. An empty or
 * unparseable period, or one with none of those units, gives an empty string.
 */
fun formatPeriod(resources: Resources, period: String): String {
    val parsed = try {
        Period.parse(period)
    } catch (e: IllegalArgumentException) {
        // Text that Period.parse cannot read ends the call here with an empty result, never an
        // exception.
        return ""
    }
    // Units are checked from years down to days and only a positive count is named, so P1Y6M gives
    // 1 year and P2W3D gives 2 weeks.
    return if (parsed.years > 0) {
        // The count is passed twice: once to pick the plural form and once to fill in the number.
        resources.getQuantityString(R.plurals.period_years, parsed.years, parsed.years)
    } else if (parsed.months > 0) {
        resources.getQuantityString(R.plurals.period_months, parsed.months, parsed.months)
    } else if (parsed.weeks > 0) {
        resources.getQuantityString(R.plurals.period_weeks, parsed.weeks, parsed.weeks)
    } else if (parsed.days > 0) {
        resources.getQuantityString(R.plurals.period_days, parsed.days, parsed.days)
    } else {
        ""
    }
}
