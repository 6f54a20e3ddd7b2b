/*
 * Supplies the restoration screen with a fresh default config on every call, so video results stay
 * on.
 */
package app.config

/** The restoration screen's remote config: video results are offered by default. */
data class RestorationConfig(val isVideoEnabled: Boolean = true)

object ConfigManager {
    fun getConfig() = RestorationConfig()
}
