/*
 * Holds remote lists of service ids: a set of available services plus ordered lists for the home
 * top banner, home selector, saved-success popup and two home tiers. Gson maps the snake_case JSON
 * keys onto these properties, and default offers a prebuilt instance.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesConfig(
    @SerializedName("available_service") val availableServices: Set<String>,
    @SerializedName("home_top_banner") val homeTopBannerServices: List<String>,
    @SerializedName("home_service_selector") val homeSelectorServices: List<String>,
    @SerializedName("saved_success_popup") val savedSuccessPopupServices: List<String>,
    @SerializedName("home_tier_1") val homeTier1Services: List<String>,
    @SerializedName("home_tier_2") val homeTier2Services: List<String>
) {
    companion object {
        /**
         * Only availableServices is a Set, so duplicates collapse and order is not kept. In this
         * default, tier 1 plus tier 2 cover 11 of the 12 available ids, all but one_touch. The
         * banner, selector and popup lists share the same 9 ids in different orders.
         */
        val default = ServicesConfig(
            availableServices = setOf(
                "remove_object",
                "enhance_image",
                "restyle",
                "anime",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
                "one_touch",
                "passport_maker",
                "remove_text",
                "remove_wire"
            ),
            homeTopBannerServices = listOf(
                "remove_object",
                "enhance_image",
                "remove_background",
                "anime",
                "restyle",
                "restoration",
                "sky_wizard",
                "editor",
                "passport_maker"
            ),
            homeSelectorServices = listOf(
                "restyle",
                "enhance_image",
                "anime",
                "remove_object",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
                "passport_maker"
            ),
            savedSuccessPopupServices = listOf(
                "enhance_image",
                "anime",
                "restyle",
                "remove_object",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
                "passport_maker"
            ),
            homeTier1Services = listOf(
                "remove_object",
                "remove_background",
            ),
            homeTier2Services = listOf(
                "enhance_image",
                "anime",
                "restyle",
                "editor",
                "sky_wizard",
                "restoration",
                "passport_maker",
                "remove_text",
                "remove_wire"
            ),
        )
    }
}
