/*
 * Formats an amount as money with the default locale's currency format, switched to the given
 * currency code.
 */
package app.util

import java.text.NumberFormat
import java.util.Currency

/** A monthly amount in its currency ("$4.17"); null without an amount or currency. */
fun formatMonthlyPrice(price: String?, amount: Double?, currency: String?): String? {
    if (price == null || amount == null || currency == null) return null
    // An unknown code makes Currency.getInstance throw.
    return NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }.format(amount)
}
