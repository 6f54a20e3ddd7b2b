package ixvelio.app.remove.network.model

/** The server's id of the uploaded input and the URL of the styled image. */
data class RestyleImageResponse(val imageId: String?, val outputImage: String?)

/** The restyles the server still grants. */
data class CreditsResponse(val credits: Int)
