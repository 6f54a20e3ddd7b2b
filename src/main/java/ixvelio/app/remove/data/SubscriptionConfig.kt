package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because the stored flag is private, no getter is generated for it, so the explicit getter below
 * has no clashing JVM signature.
 */
@Keep
data class SubscriptionConfig(
    @SerializedName("should_show_premium_popup") private val shouldShowPremiumPopupWhileOpeningApp: Boolean,
    @SerializedName("showing_premium_popup_threshold") val thresholdShowingTimeMs: Long
) {
    // Always reports the popup as enabled, regardless of the stored flag.
    val shouldShowPremiumPopup: Boolean
        get() = true

    // Always reports the popup as enabled, regardless of the stored flag.
    fun getShouldShowPremiumPopupWhileOpeningApp(): Boolean = true
}
