/*
 * Parses the DRADE_LIN_CONFIG remote value as JSON. Any exception while reading or parsing, or a
 * null result, yields the disabled off value, so a config is always returned.
 */
package app.domain

import app.remove.subscription.JsonHelper
import ixvelio.app.remove.data.DradeLinConfig

/** The remote config of the limited deal (DRADE_LIN_CONFIG); the deal is off when it is absent or unreadable. */
object ConfigRepository {
    /**
     * Disabled, with every optional field null.
     */
    private val off = DradeLinConfig(false, null, null, null, null, "")

    fun getDradeLinConfig(): DradeLinConfig =
        runCatching { JsonHelper.fromJson(DradeLinConfig::class.java, ub.m_2.q().e("DRADE_LIN_CONFIG")) }.getOrNull() ?: off
}
