/*
 * Describes the JSON for a home screen: a list of sections, each holding use-case items, read
 * through Gson's field-name annotations.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names (usecases becomes services), so the annotations
 * keep the mapping intact.
 */
@Keep
data class HomeService(
    @SerializedName("usecases")
    val services: List<ServiceItem>
) {

    /**
     * One section, keyed by its section value; the defaults below apply only when this is
     * constructed from Kotlin.
     */
    @Keep
    data class ServiceItem(
        @SerializedName("section")
        val id: String,
        @SerializedName("title_resource_id")
        val titleIdName: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("items")
        val items: List<ServiceUseCaseItem>? = emptyList(),
        @SerializedName("badge")
        val badge: String? = "",
        @SerializedName("grid_col")
        val gridCol: String? = null,
        @SerializedName("ratio")
        val ratio: String? = null
    ) {
        /**
         * One item inside a section, identified by its subtype; the title can come as text or as a
         * resource name.
         */
        @Keep
        data class ServiceUseCaseItem(
            @SerializedName("subtype")
            val id: String,
            @SerializedName("show_title")
            val showTitle: Boolean? = true,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("title_resource_id")
            val titleIdName: String? = null,
            @SerializedName("thumbnail_url")
            val imageUrl: String? = "",
            @SerializedName("gif_url")
            val gifUrl: String? = "",
            @SerializedName("required_pro")
            val proIcon: Boolean? = false,
            @SerializedName("deeplink")
            val deepLink: String ? = null
        )
    }
}
