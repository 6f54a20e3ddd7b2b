package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


/** The erase answer: the session and the erased image as a base64 PNG. */
data class EraseObjectResponse(
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("image")
    val image: String = ""
)
