/*
 * Stores the premium value given at construction in PremiumManager each time it is invoked.
 */
package app.remove.setting

import app.premium.PremiumManager
import kotlinx.coroutines.CoroutineScope

internal class SetPremiumFlagCoroutine(private val premium: Boolean) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        PremiumManager.setPremium(premium)
    }
}
