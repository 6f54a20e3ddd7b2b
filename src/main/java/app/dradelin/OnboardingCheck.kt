/*
 * After a half-second pause, shows onboarding only when the stored flag says it has not been shown
 * yet.
 */
package app.dradelin

import jr.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import wf.PreferenceStore

class OnboardingCheck(private val viewModel: DradeLinViewModel) {
    suspend operator fun invoke() {
        delay(500L)
        val uiState = viewModel.uiState
        // A missing key reads as false, so onboarding shows on the first launch.
        uiState.update { it.copy(showOnboarding = !AppPreferences.getBoolean(PreferenceStore.instance(), "IS_HOME_ONBOARDING_SHOWN", false)) }
    }

}
