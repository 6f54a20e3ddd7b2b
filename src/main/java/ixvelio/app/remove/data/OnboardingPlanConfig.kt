/*
 * Gson-mapped onboarding toggle settings; the JSON key default_on fills switchOn, and either field
 * may be null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnboardingPlanConfig(
    @SerializedName("show_toggle") val showToggle: Boolean?,
    @SerializedName("default_on") val switchOn: Boolean?,
)
