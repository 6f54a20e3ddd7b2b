package ixvelio.app.remove.network.model

import ng.b_2

/** The scan request: the session to scan again, or the picked image (base64 PNG) to start one. */
class ScanObjectModel {
    @b_2("original_preview_image")
    var originalPreviewImage: String? = null
    @b_2("session_id")
    var sessionId: String? = null
}
