/*
 * Declares how implementations rate providers: each one is either available or not and has a
 * numeric rank.
 */
package providers

/** Tells which providers may be used and in what order; a higher priority comes first. */
interface ProviderPriority<T> {
    fun isAvailable(provider: T): Boolean

    fun getPriority(provider: T): Int
}
