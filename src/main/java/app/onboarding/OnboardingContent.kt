/*
 * Renders content for an onboarding activity in two layouts: mode 0 passes a remembered
 * ScreenLambda straight to d_2.u, and any other mode makes the same call inside the content lambda
 * given to ButtonDefaults.ToggleButton.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import m0.call
import androidx.compose.runtime.remember
import app.ui.theme.ButtonDefaults
import app.remove.bindings.ScreenLambda
import com.bumptech.glide.d_2
import ixvelio.app.remove.screen.onboarding.OnboardingActivity

class OnboardingContent(
    private val activity: OnboardingActivity,
    private val mode: Int,
) {

    @Composable
    fun renderContent() {
        when (mode) {
            0 -> {
                // Keyed on activity, the lambda survives recomposition and is rebuilt only when
                // the activity changes.
                val onBack = remember(activity) { ScreenLambda(activity, 15) }
                d_2.u(onBack)
            }
            else -> {
                ButtonDefaults.ToggleButton(true, { composer: Any?, _: Any? -> (composer as Composer).call {
                    val onBack = remember(activity) { ScreenLambda(activity, 15) }
                    d_2.u(onBack)
                } }, currentComposer, 0)
            }
        }
    }
}
