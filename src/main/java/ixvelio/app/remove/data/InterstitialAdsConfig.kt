/*
 * Holds Gson-mapped remote switches for interstitial ads. Each getter combines the master enable
 * flag with one specific field, so turning enable off switches off the boolean getters and makes
 * the count getter return -1.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import premium.orFalse as unboxOrFalse

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("after_remove_times") val afterRemoveTimes: Int?,
    @SerializedName("on_click_save") val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing") val onEnhancing: Boolean?,
    @SerializedName("after_restyle_times") val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time") val atFirstRestyleTime: Int?,
    @SerializedName("show_ads_after_select_image_for_removing_object") val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app") val showAdsExitApp: Boolean?,
    @SerializedName("show_ads_remove_bg") val showAdsRemoveBg: Boolean?,
    @SerializedName("while_detecting_sky") val showAdsWhileDetectingSky: Boolean?,
    @SerializedName("after_change_sky_times") val afterChangeSkyTimes: Int?,
    @SerializedName("while_restoring") val showAdsRestoration: Boolean?,
) {

    /**
     * Returns -1 both when ads are disabled and when the count is unset, so the two cases look the
     * same. For example, enable true with afterRemoveTimes 3 gives 3, while enable false gives -1
     * whatever the count.
     */
    fun getAfterRemoveTimesCount(): Int {
        return if (enable.unboxOrFalse()) {
            afterRemoveTimes ?: -1
        } else {
            -1
        }
    }

    /**
     * The property behind this getter is read from the JSON key on_click_save.
     */
    fun getSavedImagePopupEnabled(): Boolean {
        return enable.unboxOrFalse() && savedImagePopup.unboxOrFalse()
    }

    fun getEnhanceImageEnabled(): Boolean {
        return enable.unboxOrFalse() && onEnhancing.unboxOrFalse()
    }

    fun getShowAdsAfterSelectImageForRemovingObjectEnabled(): Boolean {
        return enable.unboxOrFalse() && showAdsAfterSelectImageForRemovingObject.unboxOrFalse()
    }

    fun getShowAdsRemoveBgEnabled(): Boolean {
        return enable.unboxOrFalse() && showAdsRemoveBg.unboxOrFalse()
    }

    fun getShowAdsRestorationEnabled(): Boolean {
        return enable.unboxOrFalse() && showAdsRestoration.unboxOrFalse()
    }

    fun getShowAdsExitAppEnabled(): Boolean {
        return enable.unboxOrFalse() && showAdsExitApp.unboxOrFalse()
    }

    /**
     * The property behind this getter is read from the JSON key while_detecting_sky.
     */
    fun getShowAdsDetectingSkyEnabled(): Boolean {
        return enable.unboxOrFalse() && showAdsWhileDetectingSky.unboxOrFalse()
    }

}
