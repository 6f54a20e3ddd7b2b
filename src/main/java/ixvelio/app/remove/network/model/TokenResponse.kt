package ixvelio.app.remove.network.model

import ng.b_2

/**
 * Unlike ScanObjectResponse, neither field has a default, so both keys are expected.
 */
data class TokenResponse(
    @b_2("token")
    val token: String,
    @b_2("exp")
    val expiredAtInSeconds: Long
)
