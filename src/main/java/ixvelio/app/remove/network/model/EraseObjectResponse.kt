package ixvelio.app.remove.network.model

import ng.b_2

/** The erase answer: the session and the erased image as a base64 PNG. */
data class EraseObjectResponse(
    @b_2("session_id")
    val sessionId: String? = null,
    @b_2("image")
    val image: String = ""
)
