// Compose material3's navigation drawer state under the tree's names, and the drawer's dismiss
// action (kind 1: close the drawer in the given scope).
package drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias DrawerState = androidx.compose.material3.DrawerState
typealias DrawerValue = androidx.compose.material3.DrawerValue

class DismissLambda(val kind: Int, val state: DrawerState, val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { state.close() }
        return true
    }
}
