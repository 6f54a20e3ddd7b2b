/*
 * Reads tool settings from remote config. Only the exact string "false" turns the download dialog
 * off, so a missing or different value shows it to non-premium users.
 */
package manager

import app.remove.subscription.JsonHelper
import ixvelio.app.remove.data.ProfilePhotoConfig
import prefs.PremiumFlags

/** The remote config values of the tool screens; what the remote config lacks takes the defaults. */
object ConfigManager {
    /**
     * Any exception while reading or parsing, or a null result, yields a default
     * ProfilePhotoConfig.
     */
    fun profilePhotoConfig(): ProfilePhotoConfig =
        runCatching { JsonHelper.fromJson(ProfilePhotoConfig::class.java, ub.m_2.q().e("PROFILE_PHOTO_CONFIG")) }.getOrNull()
            ?: ProfilePhotoConfig()

    /** Premium users download at once; others see the download dialog unless the config turns it off. */
    fun shouldShowDownloadDialog(): Boolean =
        !PremiumFlags.isPremium && ub.m_2.q().e("SHOW_DOWNLOAD_DIALOG") != "false"
}
