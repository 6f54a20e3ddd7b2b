/*
 * Counts one day's saves per service and is stored as a single JSON string in Preferences
 * DataStore. Each service has its own field and JSON name, and getCounter maps a JSON name back to
 * its field. Readers such as SubscriptionRepository.getCount use KEY and fromJson together to load
 * it.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import androidx.datastore.preferences.core.stringPreferencesKey
import app.remove.subscription.JsonHelper
import com.google.gson.annotations.SerializedName

/**
 * The day's saves per service, kept as JSON in the app's data store under KEY; day is the time the
 * counter was started, in epoch millis.
 */
@Keep
data class SaveCounter(
    @SerializedName("day") val day: Long,
    @SerializedName("remove_object") val removeObject: Int,
    @SerializedName("enhance_image") val enhanceImage: Int,
    @SerializedName("remove_background") val removeBackground: Int,
    @SerializedName("anime") val anime: Int,
    @SerializedName("restyle") val restyle: Int,
    @SerializedName("restoration") val restoration: Int,
    @SerializedName("sky_wizard") val skyWizard: Int,
    @SerializedName("editor") val editor: Int,
    @SerializedName("passport_maker") val passportMaker: Int,
) {
    /**
     * The keys are the same strings as the JSON names. An unknown service counts as 0 rather than
     * raising an error.
     */
    fun getCounter(usageType: String): Int = when (usageType) {
        "remove_object" -> removeObject
        "enhance_image" -> enhanceImage
        "remove_background" -> removeBackground
        "anime" -> anime
        "restyle" -> restyle
        "restoration" -> restoration
        "sky_wizard" -> skyWizard
        "editor" -> editor
        "passport_maker" -> passportMaker
        else -> 0
    }

    /**
     * Adds up all nine services, limited or not. For example, two editor saves and one restyle
     * give 3.
     */
    fun total(): Int = removeObject + enhanceImage + removeBackground + anime + restyle + restoration + skyWizard + editor + passportMaker

    companion object {
        val KEY = stringPreferencesKey("SAVE_COUNTER")

        /**
         * A missing stored value gives null, which getCount turns into 0.
         */
        fun fromJson(json: String?): SaveCounter? = json?.let { JsonHelper.fromJson(SaveCounter::class.java, it) }
    }
}
