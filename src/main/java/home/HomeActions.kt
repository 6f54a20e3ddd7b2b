/*
 * Callbacks for home taps: open a service, the paywall or sale info.
 */
package home

import premium.PremiumType

interface HomeActions {
    fun openService(id: String)
    fun openPremium(type: PremiumType)
    fun openSaleInfo()
}
