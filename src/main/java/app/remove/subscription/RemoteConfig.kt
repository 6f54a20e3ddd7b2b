/*
 * Every call fetches and parses the stored JSON again, so a changed remote value takes effect on
 * the next read.
 */
package app.remove.subscription

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.data.OnboardingPlanConfig

/**
 * The app's remote config values: the app config (network timeout, image sizes) and the onboarding
 * plan config, read from the remote config at each call; what it lacks is null.
 */
object RemoteConfig {
    data class Config(
        @SerializedName("request_timeout_in_second") val requestTimeoutInSecond: Long? = null,
        @SerializedName("premium_upload_image_size") val premiumUploadImageSize: Int? = null,
        @SerializedName("standard_upload_image_size") val standardUploadImageSize: Int? = null,
        @SerializedName("premium_max_supported_image_size") val premiumMaxSupportedImageSize: Int? = null,
        @SerializedName("standard_max_supported_image_size") val standardMaxSupportedImageSize: Int? = null,
    )

    /**
     * A failure in fetching or parsing, or a null result, gives an all-null Config, so this never
     * returns null and callers supply their own defaults.
     */
    fun config(): Config = runCatching { JsonHelper.fromJson(Config::class.java, ub.m_2.q().e("APP_CONFIG")) }.getOrNull() ?: Config()

    fun appConfig(): Config = config()

    /**
     * Unlike config(), a failure here gives null rather than an empty object.
     */
    fun getOnboardingPlanConfig(): OnboardingPlanConfig? =
        runCatching { JsonHelper.fromJson(OnboardingPlanConfig::class.java, ub.m_2.q().e("ONBOARDING_PLAN_CONFIG")) }.getOrNull()
}

/** The premium screen's name for the remote config. */
typealias AppRemoteConfig = RemoteConfig
