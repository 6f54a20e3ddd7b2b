/*
 * Describes profile photo options parsed by Gson. It has built-in defaults for a size cap, five
 * hex colours and eleven print sizes written as strings. The dimension getter applies a floor to
 * the cap: 400 becomes 600, 1200 stays 1200, and null stays null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfilePhotoConfig(
    @SerializedName("max_dimension") val maxDimension: Int? = 1200,
    @SerializedName("colors")
    val colors: List<String>? = arrayListOf(
        "#FFFFFF",
        "#0051EE",
        "#7FAAFA",
        "#000000",
        "#AEAEB6"
    ),
    @SerializedName("ratios")
    val ratios: List<ProfilePhotoRatio>? = arrayListOf(
        ProfilePhotoRatio(width = "2", height = "2", unit = "in"),
        ProfilePhotoRatio(width = "1.5", height = "1.5", unit = "in"),
        ProfilePhotoRatio(width = "4", height = "6", unit = "cm"),
        ProfilePhotoRatio(width = "3.5", height = "4.5", unit = "cm"),
        ProfilePhotoRatio(width = "2", height = "3", unit = "cm"),
        ProfilePhotoRatio(width = "3.5", height = "3.5", unit = "cm"),
        ProfilePhotoRatio(width = "3", height = "4", unit = "cm"),
        ProfilePhotoRatio(width = "5", height = "7", unit = "cm"),
        ProfilePhotoRatio(width = "3.3", height = "4.8", unit = "cm"),
        ProfilePhotoRatio(width = "4", height = "5", unit = "cm"),
        ProfilePhotoRatio(width = "3.6", height = "4.7", unit = "cm")
    )
) {
    // Configured max dimension, never less than 600
    val dimension: Int?
        get() = if (null != maxDimension) Math.max(600, maxDimension) else null

    /**
     * Keep stops the code shrinker from removing or renaming this nested type, which Gson fills
     * through the serialized names.
     */
    @Keep
    data class ProfilePhotoRatio(
        @SerializedName("width") val width: String,
        @SerializedName("height") val height: String,
        @SerializedName("unit") val unit: String
    ) {
        /**
         * Builds the label by joining the raw strings without parsing them, so any text in these
         * fields is copied as it is.
         */
        fun getText(): String {
            // For width 3.5, height 4.5 and unit cm, this gives 3.5x4.5cm.
            return "${width}x${height}${unit}"
        }
    }
}
