/*
 * Compose paywall driven by the activity's premium view model, plus a collector that turns failed
 * purchase flows into purchase results. The screen maps the view model's state into the shared
 * paywall state, routes plan taps into selectedPlan and sends buy taps to the view model's
 * purchase launch. Two dialogs can sit over it: a plan sheet that opens only in popup mode and
 * only once plans exist, and a retry alert raised through the activity's purchaseRetry flag.
 */
package app.premium.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.remove.subscription.AppRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.update
import paywall.PremiumLayout
import premium.PremiumScreen

/**
 * The paywall of [activity]'s view model: its mode picks the layout, buy goes to the store with
 * the trial offer unless the trial is switched off, and a failed purchase offers a retry. The popup
 * mode opens on the plan sheet.
 */
@Composable
fun PremiumPlanScreen(activity: PremiumPlanActivity) {
    val viewModel = activity.getViewModel()
    val state by viewModel.uiState.collectAsState()
    // A state without a mode is shown with the normal layout.
    val mode = state.screenMode ?: ScreenMode.NORMAL
    val select = { plan: billing.BillingPlan -> viewModel.uiState.update { it.copy(selectedPlan = plan) } }
    // The last argument is the inverse of the trial switch, so trialOn true passes false; a null
    // plan does nothing.
    val buy = { plan: billing.BillingPlan?, trialOn: Boolean -> if (plan != null) viewModel.launchPurchase(activity, plan, !trialOn) }
    MaterialTheme(colorScheme = darkColorScheme()) {
        PremiumScreen(
            uiState = paywall.PremiumUiState(
                layout = PremiumLayout.entries[mode.ordinal],
                billingPlans = state.plans,
                selectedBillingPlan = state.selectedPlan,
                promotedBillingPlan = state.selectedPlan,
                dealTitle = state.dealTitle,
                isFreeTrialEnabled = state.isSwitchOn,
                isFreeTrialToggleVisible = mode != ScreenMode.NORMAL && AppRemoteConfig.getOnboardingPlanConfig()?.showToggle == true,
                subscription = state.premiumState,
            ),
            onBuyClick = buy,
            onCloseClick = { activity.finish() },
            onPolicyClick = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.premium_plan_policy_url)))) },
            onRestorePurchaseClick = { viewModel.syncPurchases() },
            onBillingPlanItemClick = select,
            onPromotedBillingPlanChanged = select,
        )
        // remember keeps the flag across recompositions, so once the sheet is dismissed it stays
        // closed; it starts open only in popup mode.
        val showPlans = remember { mutableStateOf(mode == ScreenMode.POPUP) }
        // In popup mode with plans still null or empty, nothing shows until they load.
        if (showPlans.value && !state.plans.isNullOrEmpty()) {
            val dismiss = { showPlans.value = false }
            Dialog(onDismissRequest = dismiss) { Surface { PremiumBottomSheetContent(state, dismiss, select) } }
        }
        if (activity.purchaseRetry.value) {
            // Both ways out clear the flag and send HideLoading, so the alert closes and the
            // screen leaves its loading state.
            val dismiss = {
                activity.purchaseRetry.value = false
                viewModel.loadingState.value = LoadingEvent.HideLoading
            }
            // Retry dismisses first, then buys again with the selected plan and trial switch of
            // the latest composition.
            AlertDialog(
                onDismissRequest = dismiss,
                confirmButton = {
                    TextButton(onClick = { dismiss(); buy(state.selectedPlan, state.isSwitchOn) }) {
                        Text(stringResource(R.string.premium_plan_retry_button))
                    }
                },
                dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.common_cancel)) } },
                text = { Text(stringResource(R.string.premium_plan_purchase_failed)) },
            )
        }
    }
}

/** Reports a failed purchase flow as a purchase result, which the screen answers with a retry. */
suspend fun collectPremiumEvents(activity: PremiumPlanActivity) {
    val viewModel = activity.getViewModel()
    viewModel.loadingState.collect {
        // Other loading events are ignored; each PurchaseFailed sets a fresh PurchaseResult(false)
        // as the events value.
        if (it == LoadingEvent.PurchaseFailed) viewModel.events.value = PurchaseResult(false)
    }
}
