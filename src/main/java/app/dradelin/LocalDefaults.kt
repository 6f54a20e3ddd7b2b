/*
 * Shared fallback callbacks: one does nothing, and the other two throw IllegalStateException
 * naming the missing dependency.
 */
package app.dradelin

object LocalDefaults {
    val NO_OP: () -> Unit = {
    }
    val ANALYTICS_MISSING: () -> Unit = {
        throw IllegalStateException("HomeAnalytics is not provided")
    }
    val NAVIGATOR_MISSING: () -> Unit = {
        throw IllegalStateException("HomeNavigator is not provided")
    }

}
