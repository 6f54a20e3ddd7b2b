// Compose material3's navigation drawer's dismiss action (kind 1: close the drawer in the given scope).
package drawer

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissLambda(val kind: Int, val state: DrawerState, val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { state.close() }
        return true
    }
}
