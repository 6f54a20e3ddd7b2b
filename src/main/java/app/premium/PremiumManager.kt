/*
 * Reads and sets the premium flag by passing each call straight to PremiumFlags.
 */
package app.premium

import prefs.PremiumFlags

/** The enhance and settings code's name for the premium status in force. */
object PremiumManager {
    fun isPremium(): Boolean = PremiumFlags.isPremium

    fun setPremium(value: Boolean) = PremiumFlags.setPremium(value)
}
