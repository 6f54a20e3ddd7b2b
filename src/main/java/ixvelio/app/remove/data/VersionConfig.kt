/*
 * Both checks compare the fixed string 5.6.8 against maxVersionShow after toVersionCode, gated by
 * status.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import uk.toVersionCode

@Keep
data class VersionConfig(
    @SerializedName("status") val status: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("max_version_show") val maxVersionShow: String?,
    @SerializedName("url_update") val url: String?
) {
    /**
     * Returns true only when status is exactly 1, so a null status gives false. A null
     * maxVersionShow becomes Int.MAX_VALUE, so the check then passes.
     */
    fun isNewUpdate(): Boolean {
        if (status != 1) return false
        val version = "5.6.8"
        val intVersion = version.toVersionCode()
        val maxShow = maxVersionShow?.toVersionCode() ?: Int.MAX_VALUE
        return intVersion <= maxShow
    }

    /**
     * Same check as isNewUpdate but with status 2, so at most one of the two is true.
     */
    fun isForceUpdate(): Boolean {
        if (status != 2) return false
        val version = "5.6.8"
        val intVersion = version.toVersionCode()
        val maxShow = maxVersionShow?.toVersionCode() ?: Int.MAX_VALUE
        return intVersion <= maxShow
    }
}
