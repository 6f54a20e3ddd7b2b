/*
 * Holds the walkthrough state in a StateFlow that starts with isNextClicked false; MultiCaseLambda
 * kind 25 sets it through update.
 */
package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The walkthrough's state: whether Next was tapped. */
class OnboardingViewModel : ViewModel() {
    val state = MutableStateFlow(OnboardingState())
}

data class OnboardingState(val isNextClicked: Boolean = false)
