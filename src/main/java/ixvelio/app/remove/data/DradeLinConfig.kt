/*
 * Holds remotely configured, Gson-mapped settings for a popup that runs in either a countdown mode
 * or an expiry-date mode, chosen by the mode string. shouldShowDradeLinPopup picks the mode check,
 * and whenever that check returns true it writes the current time to
 * DealTimeStore.recordedCountdownTimeMillis. isDradeLinAvailable then reads that shared timestamp,
 * so it only reports true after a showing has been recorded that same day.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jr.DealTimeStore
import premium.isSameDay

@Keep
data class DradeLinConfig(
    @SerializedName("show") val show: Boolean,
    @SerializedName("plan_id") val planId: String?,
    @SerializedName("start_from") val startFrom: Long?,
    @SerializedName("duration_in_min") val durationInMin: Int?,
    @SerializedName("expiry_date") val expiryDateString: String?,
    @SerializedName("mode") val mode: String,
) {

    /**
     * The match ignores case, and any mode value other than count_down falls through to expiry
     * mode.
     */
    private fun isCountdownMode(): Boolean = mode.equals("count_down", true)

    private fun shouldShowExpiryDradeLin(): Boolean {
        if (expiryDateString.isNullOrEmpty()) return false

        // The expiry string is read as day/month/year; a parse exception or a null result makes
        // the method return false instead of throwing.
        val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val expiryDate = try {
            dateTimeFormat.parse(expiryDateString)
        } catch (ex: Exception) {
            return false
        } ?: return false

        val currentDate: Date = Calendar.getInstance().getTimeWithoutHourAndMinute()
        val expiryDateWithoutHourAndMinute: Date =
            Calendar.getInstance().getTimeWithoutHourAndMinute(expiryDate.time)
        val recordedDate: Date = Calendar.getInstance()
            .getTimeWithoutHourAndMinute(DealTimeStore.recordedCountdownTimeMillis)

        // Both dates have their time of day removed, so the popup shows only on days strictly
        // before the expiry day and not on the expiry day itself.
        if (currentDate < expiryDateWithoutHourAndMinute
            && currentDate != recordedDate
        ) {
            // Recording the current time limits the popup to one showing per calendar day. It also
            // starts the window that isDradeLinAvailable checks.
            DealTimeStore.recordedCountdownTimeMillis = System.currentTimeMillis()

            return true
        }
        return false
    }

    private fun shouldShowCountdownDradeLin(): Boolean {
        if (durationInMin == null || startFrom == null) return false
        // startFrom is in seconds; for example, 90 becomes 90000 ms so it can be compared with the
        // system clock.
        val startedTimeMillis = startFrom * 1000
        val currentTimeMillis = System.currentTimeMillis()
        val currentDate = Calendar.getInstance().getTimeWithoutHourAndMinute()
        val recordedDate =
            Calendar.getInstance().getTimeWithoutHourAndMinute(DealTimeStore.recordedCountdownTimeMillis)

        // No end time is checked here; the countdown length is enforced later by
        // isDradeLinAvailable through getDurationMillis.
        if (currentTimeMillis >= startedTimeMillis && currentDate != recordedDate) {
            DealTimeStore.recordedCountdownTimeMillis = System.currentTimeMillis()

            return true
        }
        return false
    }

    fun shouldShowDradeLinPopup(): Boolean {
        if (!show) return false
        // The first-open flag blocks the popup in both modes before any timestamp is written.
        if (DealTimeStore.isFirstTimeOpenDradeLin) return false
        return if (isCountdownMode()) {
            shouldShowCountdownDradeLin()
        } else {
            shouldShowExpiryDradeLin()
        }
    }

    /**
     * Converts minutes to milliseconds, so 30 becomes 1800000. A null duration, or expiry mode,
     * gives 0.
     */
    fun getDurationMillis(): Long = if (isCountdownMode()) {
        (durationInMin ?: 0) * 60000L
    } else 0

    fun isDradeLinAvailable(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val recordedTimeMillis = DealTimeStore.recordedCountdownTimeMillis
        return if (isCountdownMode()) {
            // Suppose the duration is 30 min and the popup was recorded 10 min ago: 600000 <
            // 1800000, so it is available. With a null duration the limit is 0, so a non-negative
            // elapsed time never passes.
            show
                    && isSameDay(currentTimeMillis, recordedTimeMillis)
                    && (currentTimeMillis - DealTimeStore.recordedCountdownTimeMillis) < getDurationMillis()
        } else {
            show && isSameDay(currentTimeMillis, recordedTimeMillis)
        }
    }
}
