/*
 * Gathers device, user and locale details, signs them with an MD5 digest and passes them to
 * SubmitDeviceInfo to send. The country comes from a stored preference, or from the default locale
 * when that is absent. Any Exception raised while gathering, hashing or sending is logged and
 * swallowed, so callers never see one from submit.
 */
package app.remove.subscription

import android.os.Build
import android.provider.Settings

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

import app.remove.prefs.Prefs
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import timber.log.Timber

class DeviceIdentifierSubmitter(
    private val repository: SubscriptionRepository,
    private val userId: String
) {
    suspend fun submit() {
        try {
            val deviceId = Settings.Secure.getString(repository.context.getContentResolver(), "android_id")
            val appVersion = "5.6.8"
            val country =
                Prefs.getString(IxveLioApplication.instance(), "COUNTRY_CODE") ?: Locale.getDefault().country
            // The value is in seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
            val timestamp = System.currentTimeMillis() / 1000
            val phoneName = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val platform = 0
            // Request signature: MD5 of the pipe-joined request fields
            val rawHash = listOf(
                deviceId, "android", userId, country, timestamp,
                phoneName, osVersion, appVersion
            )
                .joinToString(separator = "|")
            val digest = MessageDigest.getInstance("MD5")
            // Signum 1 reads the 16 digest bytes as a non-negative number, so the hex string has
            // no minus sign.
            val md5Hash = BigInteger(
                1,
                digest.digest(rawHash.toByteArray(Charsets.UTF_8))
            ).toString(16).take(32)
            com.bumptech.glide.c_2.k0 {
                SubmitDeviceInfo(
                    repository, deviceId, userId, country, timestamp, phoneName, osVersion, appVersion,
                    platform, md5Hash
                ).submit()
            }
        } catch (e: Exception) {
            Timber.tag("LogService")
            Timber.e(e, "Unable to submit acknowledgePurchase")
            Timber.e(e)
        }
    }
}
