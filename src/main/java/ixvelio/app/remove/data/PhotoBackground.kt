/*
 * Gson-mapped background image entry with nullable text fields; isFromLocal has no SerializedName
 * and is false unless code sets it.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoBackground(
    @SerializedName("category") val category: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("url") val url: String?,
    val isFromLocal :Boolean =false
) {
}
