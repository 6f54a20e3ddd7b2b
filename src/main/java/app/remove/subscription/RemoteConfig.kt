package app.remove.subscription

/** The app's remote config values. */
object RemoteConfig {
    data class Config(val requestTimeoutInSecond: Long? = null)

    fun config() = Config()
}
