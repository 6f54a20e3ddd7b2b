/*
 * Callable that sets isPremium true in the view model's uiState, copying other fields unchanged.
 */
package app.onboarding

import kotlinx.coroutines.flow.update

class UpdateUiStateRef(val receiver: SubscriptionViewModel) : () -> Unit {
    override fun invoke() {
        receiver.uiState.update {
            it.copy(isPremium = true)
        }
    }
}
