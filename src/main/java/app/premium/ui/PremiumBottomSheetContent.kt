/*
 * Lays out the plan-picking sheet: a title row with a round close button, an optional
 * cancel-anytime note, then one PremiumPlanCard per plan from uiState. Choosing a plan runs
 * runDelayedInvoke in a coroutine, which reports the plan through onPlanSelected at once and calls
 * onDismiss 500 ms later, so the new selection shows before the sheet closes.
 */
package app.premium.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing.BillingPlan
import app.ui.theme.CloseButtonBackground
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

@Composable
internal fun PremiumBottomSheetContent(
    uiState: PremiumUiState,
    onDismiss: () -> Unit,
    onPlanSelected: (BillingPlan) -> Unit
) {
    val plans = uiState.plans
    val selectedPlan = uiState.selectedPlan
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.popup_choose_plan_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge
            )
            // The close button calls onDismiss straight away, without the delay that plan
            // selection goes through.
            Surface(
                onClick = onDismiss,
                modifier = Modifier.size(28.dp),
                shape = CircleShape,
                color = CloseButtonBackground
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // The note appears only when a plan is selected and that plan is not free; with no
        // selection or a free plan it is left out.
        if (selectedPlan != null && !selectedPlan.isFree()) {
            Text(
                text = stringResource(R.string.premium_plan_prompt_cancel_anytime),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The scope is tied to this composable, so if the sheet leaves composition during the 500
        // ms wait the coroutine is cancelled and onDismiss is not called.
        val scope = rememberCoroutineScope()
        // A null plans list draws no cards, the same as an empty one. A card is marked selected
        // when its id matches the selected plan's id, and isRecommended is passed as true, so each
        // card here shows a radio button and puts its monthly price on its own line.
        plans?.forEach { plan ->
            PremiumPlanCard(
                plan = plan,
                isSelected = selectedPlan?.id == plan.id,
                onSelect = { chosen ->
                    scope.launch { runDelayedInvoke(onPlanSelected, chosen, onDismiss) }
                },
                isRecommended = true,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        // The spacer's height is the navigation bar inset plus 24 dp, which keeps the last card
        // clear of the system bar.
        Spacer(modifier = Modifier.navigationBarsPadding().height(24.dp))
    }
}
