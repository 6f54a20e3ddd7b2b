package ixvelio.app.remove.network.model

/** The erase request's fields; images and masks are base64 PNGs. */
data class EraseObjectModel(
    val invokeSd: Boolean,
    val sessionId: String,
    val originalImage: String,
    val maskBase: String?,
    val maskBrush: String?,
    val maskObjects: String?,
    val originalSessionId: String?,
    val maskWire: String?,
    val maskText: String?
)
