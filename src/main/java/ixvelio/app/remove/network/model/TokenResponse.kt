/*
 * Gson fills token and expiredAtInSeconds from the JSON keys token and exp.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


data class TokenResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("exp")
    val expiredAtInSeconds: Long
)
