/*
 * Holds one set of device details and sends them in a single API call, returning whatever the API
 * returns.
 */
package app.remove.subscription

import ixvelio.app.remove.repository.SubscriptionRepository

class SubmitDeviceInfo(
    private val repository: SubscriptionRepository,
    private val deviceId: String,
    private val userId: String,
    private val country: String,
    private val timestamp: Long,
    private val phoneName: String,
    private val osVersion: String,
    private val appVersion: String,
    private val platform: Int,
    private val deviceHash: String
) {
    suspend fun submit(): Any? {
        // The argument order must follow the API's parameter list. The platform name is fixed to
        // android, and the platform Int is passed separately.
        return repository.api.submitDeviceInfo(
            deviceId,
            "android",
            userId,
            country,
            timestamp,
            phoneName,
            osVersion,
            appVersion,
            platform,
            deviceHash
        )
    }
}
