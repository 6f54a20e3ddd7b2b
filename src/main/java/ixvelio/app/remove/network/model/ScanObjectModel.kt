/*
 * Gson request body with snake_case names. Null fields are left out of the body because Gson skips
 * nulls by default.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


/** The scan request: the session to scan again, or the picked image (base64 PNG) to start one. */
class ScanObjectModel {
    @SerializedName("original_preview_image")
    var originalPreviewImage: String? = null
    @SerializedName("session_id")
    var sessionId: String? = null
}
