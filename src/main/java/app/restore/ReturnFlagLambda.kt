/*
 * Holds two shared lambdas: a no-op and a config video-enabled check.
 */
package app.restore

import app.config.ConfigManager

object ReturnFlagLambda {
    val UNIT: () -> Unit = {}
    val VIDEO_ENABLED: () -> Boolean = {
        ConfigManager.getConfig().isVideoEnabled
    }
}
