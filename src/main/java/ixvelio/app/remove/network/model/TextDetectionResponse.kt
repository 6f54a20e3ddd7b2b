package ixvelio.app.remove.network.model

import ng.b_2

/** Response of detecting text */
data class TextDetectionResponse(
    @b_2("session_id")
    val sessionId: String,
    @b_2("event_id")
    val eventId: String?,
    @b_2("mask")
    val mask: String,
    @b_2("having_text")
    val havingText: Boolean?,
    @b_2("having_wire")
    val havingWire: Boolean?
)
