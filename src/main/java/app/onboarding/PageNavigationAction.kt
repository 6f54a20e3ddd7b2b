/*
 * Handles one onboarding click in the given scope. Actions 0 to 2 launch i0.g with the pager and
 * index 1, 2 or 3. Any other action also logs a Firebase Analytics event.
 */
package app.onboarding

import app.bundle.i0
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageNavigationAction(
    private val scope: CoroutineScope,
    private val pagerState: i0,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                scope.launch { i0.g(pagerState, 1) }
            }
            1 -> {
                scope.launch { i0.g(pagerState, 2) }
            }
            2 -> {
                scope.launch { i0.g(pagerState, 3) }
            }
            else -> {
                // Passes one less than pagerState.e.b.g(), so a value of 3 gives 2.
                scope.launch { i0.g(pagerState, pagerState.e.b.g() - 1) }
                // The step parameter embeds the same value, for example step_3.
                val bundle = bundleOf(
                    "step" to "step_${pagerState.e.b.g()}",
                )
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle)
            }
        }
    }
}
