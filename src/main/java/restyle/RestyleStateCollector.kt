/*
 * Forwards each state the view model emits to a ScreenStateCollector built for the activity.
 */
package restyle

import androidx.compose.ui.platform.ScreenStateCollector
import ixvelio.app.remove.screen.restyle.RestyleActivity

class RestyleStateCollector(
    private val activity: RestyleActivity
) {

    suspend fun collect() {
        activity.viewModel.state.collect(ScreenStateCollector(activity, 5))
    }
}
