package ixvelio.app.remove.network.model

import ng.b_2

/**
 * Defaults make missing keys read as empty; null suggestObjectIds means absent, not empty.
 */
data class ScanObjectResponse(
    @b_2("event_id")
    val eventId: String = "",
    @b_2("session_id")
    val sessionId: String = "",
    @b_2("detected_objects")
    val objects: List<DetectObjectModel> = emptyList(),
    @b_2("suggest_object_ids")
    val suggestObjectIds: List<String>? = null,
    @b_2("mask")
    val mask: List<String>? = null,
    @b_2("having_wire")
    val havingWire: Boolean? = null
)
