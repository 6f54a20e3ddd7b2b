// Navigation-common's types under the tree's names, and the state a navigator is attached to when
// no NavController (navigation-runtime, not in the build) owns it: entries get create's defaults.
package navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavigatorState

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavDestination = androidx.navigation.NavDestination
typealias NavOptions = androidx.navigation.NavOptions
typealias Navigator = androidx.navigation.Navigator<NavDestination>

class NavControllerState(val state: NavigatorState) {
    val context: Context? = null
    val viewModelStoreProvider: NavViewModelStoreProvider? = null
    fun hostLifecycleState() = Lifecycle.State.CREATED
}
