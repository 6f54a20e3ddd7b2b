/*
 * Collects the restyle screen state only while the activity is at least STARTED; repeatOnLifecycle
 * cancels collection on stop and relaunches it on each restart.
 */
package restyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.restyle.RestyleActivity

class RestyleLifecycleCollector(
    private val activity: RestyleActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                RestyleStateCollector(activity).collect()
            }
        }
    }
}
