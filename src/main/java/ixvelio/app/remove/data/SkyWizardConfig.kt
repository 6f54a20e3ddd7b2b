/*
 * Carries three sky wizard dimensions parsed by Gson; only the mask dimension may be null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkyWizardConfig(
    @SerializedName("free_dimension") val freeDimension: Int,
    @SerializedName("premium_dimension") val premiumDimension: Int,
    @SerializedName("mask_dimension") val maskDimension: Int?
)
