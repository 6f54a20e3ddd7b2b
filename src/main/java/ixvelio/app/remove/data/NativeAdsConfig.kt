/*
 * Holds a native-ad config mapped from JSON by Gson and turns it into one switch per ad placement.
 * Each derived flag is true only when both the master enable field and that placement's own field
 * give true through unboxOrFalse. This makes enable a gate over every placement.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import premium.orFalse as unboxOrFalse

@Keep
data class NativeAdsConfig(
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("home_banner") val homeBanner: Boolean?,
    @SerializedName("saved_image_popup") val savedImagePopup: Boolean?,
    @SerializedName("image_picker") val imagePicker: Boolean?,
    @SerializedName("anime_style_picker") val animeStylePicker: Boolean?,
) {

    val homeBannerEnabled: Boolean
        get() = enable.unboxOrFalse() && homeBanner.unboxOrFalse()

    val savedImagePopupEnabled: Boolean
        get() = enable.unboxOrFalse() && savedImagePopup.unboxOrFalse()
    val imagePickerEnabled: Boolean
        get() = enable.unboxOrFalse() && imagePicker.unboxOrFalse()

    val animeStylePickerEnabled: Boolean
        get() = enable.unboxOrFalse() && animeStylePicker.unboxOrFalse()

}
