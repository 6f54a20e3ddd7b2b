package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


/** Response of detecting text */
data class TextDetectionResponse(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("mask")
    val mask: String,
    @SerializedName("having_text")
    val havingText: Boolean?,
    @SerializedName("having_wire")
    val havingWire: Boolean?
)
