/*
 * Forwards each emitted value to a screen chosen by mode: the background editor gets a processing
 * flag, and the restyle screen gets its full UI state.
 */
package androidx.compose.ui.platform

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.restyle.RestyleActivity
import kotlinx.coroutines.flow.FlowCollector
import restyle.RestyleUiState

/** The app's flow collectors that the shrinker merged under this name; mode picks the one. */
class ScreenStateCollector(private val target: Any, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other mode drops the value, and a target or value of another type throws
        // ClassCastException.
        when (mode) {
            // The background editor's save progress goes to its loading dialog.
            4 -> (target as EditBackgroundFragment).showProcessing(value != null)
            5 -> (target as RestyleActivity).render(value as RestyleUiState)
        }
    }
}
