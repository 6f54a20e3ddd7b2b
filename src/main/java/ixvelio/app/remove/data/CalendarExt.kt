/*
 * Mutates the receiving Calendar as a side effect, so a shared instance is left at that day's
 * midnight.
 */
package ixvelio.app.remove.data

import java.util.Calendar
import java.util.Date

/**
 * Moves this calendar to millis and drops the time of day (hour, minute, second and millisecond),
 * giving the start of that day in the calendar's time zone. Two instants of the same day give
 * equal Dates.
 */
fun Calendar.getTimeWithoutHourAndMinute(millis: Long = System.currentTimeMillis()): Date {
    timeInMillis = millis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    // Calendar.getTime builds a new Date each time, so later changes to the calendar do not alter
    // it.
    return time
}
