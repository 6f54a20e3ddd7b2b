// Firebase's Deferred handler (not served): called with a provider once it is available.
package deferred

interface ValueProvider

fun interface DeferredHandler { fun handle(provider: ValueProvider) }
