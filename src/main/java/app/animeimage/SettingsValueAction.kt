/*
 * Holds two lambdas: one reads the current subscription settings when invoked, the other does
 * nothing.
 */
package app.animeimage

import app.remove.subscription.SubscriptionSettings

object SettingsValueAction {

    val SETTINGS_ACTION = { zb.b_2.K(SubscriptionSettings.settings().current()) }

    val UNIT_ACTION: () -> Unit = {}
}
