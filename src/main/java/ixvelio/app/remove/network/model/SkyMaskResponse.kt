package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import ng.b_2

/**
 * Keep stops code shrinking from stripping or renaming this class; mask may be null.
 */
@Keep
data class SkyMaskResponse(
    @b_2("mask")
    val outputImage: String?,
)
