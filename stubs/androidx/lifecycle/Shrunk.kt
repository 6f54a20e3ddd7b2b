// lifecycle's Lifecycle (r_2) and LifecycleOwner (a0_2) under shrunk names; k1_2.j
// NavBackStackEntry.create.
package androidx.lifecycle
abstract class r_2 : Lifecycle()
interface a0_2 { fun getLifecycle(): r_2 }

// Lifecycle.State its State, LifecycleObserver an observer, k1_2.j NavBackStackEntry.create.

object k1_2 {
    @JvmStatic
    fun j(context: android.content.Context?, destination: androidx.navigation.NavDestination, arguments: android.os.Bundle?,
          hostLifecycleState: Lifecycle.State, viewModelStoreProvider: androidx.navigation.NavViewModelStoreProvider?) =
        androidx.navigation.NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider)
}
