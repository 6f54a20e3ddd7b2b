/*
 * Daily caps per service for free users; getCounter returns null for any service without a cap.
 */
package ixvelio.app.remove.data

/** The free tier's saves per day for each limited service. */
class DailyLimitUsageConfig(private val limits: Map<String, Int> = mapOf("editor" to 3, "remove_background" to 3, "restyle" to 3)) {
    fun getCounter(usageType: String): Int? = limits[usageType]
}
