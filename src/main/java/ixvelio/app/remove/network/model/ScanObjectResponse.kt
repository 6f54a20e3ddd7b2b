/*
 * Holds a scan response parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class ScanObjectResponse(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("detected_objects")
    val objects: List<DetectObjectModel> = emptyList(),
    @SerializedName("suggest_object_ids")
    val suggestObjectIds: List<String>? = null,
    @SerializedName("mask")
    val mask: List<String>? = null,
    @SerializedName("having_wire")
    val havingWire: Boolean? = null
)
