// The state a Navigation navigator is attached to when no NavController (navigation-runtime, not in
// the build) owns it: entries get create's defaults.
package navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavigatorState

class NavControllerState(val state: NavigatorState) {
    val context: Context? = null
    val viewModelStoreProvider: NavViewModelStoreProvider? = null
    fun hostLifecycleState() = Lifecycle.State.CREATED
}
