/*
 * Keeps the live premium status in a StateFlow, filled lazily from the saved IS_PREMIUM.
 * setPremium changes only the flow and savePremium only the saved flag, so a caller that needs
 * both must call both.
 */
package prefs

import android.content.Context
import jr.Prefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import wf.AppContext

/**
 * The premium status in force: the flag that the app reads (isPremium, premiumFlow), started from
 * the saved IS_PREMIUM, and the purchase details saved beside it in the app's saved values.
 */
object PremiumFlags {
    /**
     * The saved flag is read once, on the first use of isPremium, premiumFlow or setPremium; later
     * saves do not reach the flow.
     */
    private val premium by lazy { MutableStateFlow(Prefs.isPremium()) }

    val isPremium: Boolean get() = premium.value

    /**
     * As a StateFlow, it gives new collectors the current value and skips repeats of an equal
     * value.
     */
    fun premiumFlow(): Flow<Boolean> = premium

    fun setPremium(value: Boolean) {
        premium.value = value
    }

    fun savePremium(value: Boolean) = Prefs.putBoolean(AppContext.get(), "IS_PREMIUM", value)

    fun putLong(value: Long, context: Context, key: String) = Prefs.putLong(context, key, value)

    fun setLifetime(context: Context, key: String, value: Boolean) = Prefs.putBoolean(context, key, value)

    fun setString(context: Context, key: String, value: String) = Prefs.putString(context, key, value)
}
