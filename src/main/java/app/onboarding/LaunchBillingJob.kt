/*
 * Runs SubscriptionViewModel.launchBilling as a coroutine in the view model's own scope.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchBillingJob(
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
) {

    fun run() {
        // Throws ClassCastException unless the context is an Activity, before any coroutine is
        // launched.
        val activity = context as Activity
        viewModel.viewModelScope.launch {
            viewModel.launchBilling(activity)
        }
    }
}
