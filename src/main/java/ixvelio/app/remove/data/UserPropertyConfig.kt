package ixvelio.app.remove.data

import androidx.annotation.Keep
import ng.SerializedName

/**
 * keys is nullable, so callers must handle null as well as an empty list.
 */
@Keep
data class UserPropertyConfig(
    @SerializedName("keys") val keys: List<String>?,
)
