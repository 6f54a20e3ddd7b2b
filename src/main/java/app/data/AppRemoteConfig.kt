package app.data

/** Image size limits from remote config; null where it gives no value. */
data class AppConfig(
    val premiumUploadImageSize: Int? = null,
    val standardUploadImageSize: Int? = null,
    val premiumMaxSupportedImageSize: Int? = null,
    val standardMaxSupportedImageSize: Int? = null
)

object AppRemoteConfig {
    fun appConfig() = AppConfig()
}
