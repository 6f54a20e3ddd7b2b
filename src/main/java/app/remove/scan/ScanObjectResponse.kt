package app.remove.scan

/** A scan as the remove-object screen uses it: one base64 PNG mask per found object. */
data class ScanObjectResponse(
    val sessionId: String,
    val objectType: List<String>,
    val objectName: List<String>,
    val mask: List<String>?,
    val havingWire: Boolean
)
