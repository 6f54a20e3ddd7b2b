package app.premium

import ixvelio.app.remove.IxveLioApplication

/** The stored premium flag. */
object PremiumManager {
    private val prefs get() = IxveLioApplication.context.getSharedPreferences("prefs", 0)

    fun isPremium(): Boolean = prefs.getBoolean("IS_PREMIUM", false)

    fun setPremium(premium: Boolean) = prefs.edit().putBoolean("IS_PREMIUM", premium).apply()
}
