// Kotlin's Intrinsics value check as the shrinker left it: it reads the value and lets it pass.
package checks

/**
 * Null passes too, where Kotlin's Intrinsics null checks throw.
 */
object Checks {
    @JvmStatic
    fun verify(value: Any?) = Unit
}
