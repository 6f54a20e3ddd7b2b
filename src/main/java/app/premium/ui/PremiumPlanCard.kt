/*
 * Renders one billing plan as a card: a wrapping title line with an optional save badge, a price
 * row, an optional monthly-price line and subtitle, and, when isRecommended is true, a radio
 * button laid over the right edge. isSelected changes only colours and the radio state. The plan
 * reaches onSelect only from the radio button's click, so a card drawn with isRecommended false
 * offers no way to select it. Text comes from BillingPlan accessors and string resources, and
 * formatPeriod turns period lengths into words.
 */
package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import billing.BillingPlan
import app.ui.theme.MutedText
import app.ui.theme.SelectedColor
import app.ui.theme.UnselectedColor
import app.util.formatMonthlyPrice
import format.formatPeriod
import ixvelio.app.remove.R
import premium.billingPlanSubtitle

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PremiumPlanCard(
    plan: BillingPlan,
    isSelected: Boolean,
    onSelect: (BillingPlan) -> Unit,
    isRecommended: Boolean,
    modifier: Modifier = Modifier
) {
    // A Box lets the radio button sit on top of the Column, centred vertically at the end edge.
    Box(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // FlowRow lets the save badge wrap onto a new line when the title is too long to share
            // a line with it.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp),
                verticalArrangement = Arrangement.Center
            ) {
                val resources = LocalContext.current.resources
                // With a free trial the heading is the plan title, a literal " + ", then the trial
                // resource string filled with formatPeriod's text for trialDays. A plan with
                // trialDays 7 reads as its title, " + ", then that string built from
                // formatPeriod's output for 7. Without a trial only the title is shown.
                val premiumPlanTitle = if (plan.hasFreeTrial()) {
                    plan.title() + " + " + stringResource(
                        R.string.premium_plan_subtitle_free_trial_first,
                        formatPeriod(resources, plan.trialDays())
                    )
                } else {
                    plan.title()
                }
                // On an unselected card the title is dimmed to MutedText.
                Text(
                    text = premiumPlanTitle,
                    color = if (isSelected) MaterialTheme.colorScheme.onBackground else MutedText,
                    style = MaterialTheme.typography.titleMedium
                )
                if (plan.isSaveLabelShown()) {
                    // The badge background uses a fixed colour when the card is selected and
                    // UnselectedColor otherwise.
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(
                                color = if (isSelected) Color(0xFFFF1DC0) else UnselectedColor,
                                shape = RoundedCornerShape(4.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.premium_plan_save_label, plan.saveLabel()),
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            // formatMonthlyPrice can return null, and in that case neither of the monthly-price
            // lines below is drawn.
            val combinedPremiumPlanAmount = formatMonthlyPrice(plan.price(), plan.priceAmount(), plan.currency())
            Row(
                modifier = Modifier
                    .padding(start = 14.dp, top = 2.dp, end = 14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = plan.period(),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge
                )
                // When the save label is shown, trialSubtitle is printed with a line through it
                // next to the period.
                if (plan.isSaveLabelShown()) {
                    Text(
                        text = plan.trialSubtitle(),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MutedText,
                        style = MaterialTheme.typography.titleSmall.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
                // Free plans get no per-period suffix.
                if (!plan.isFree()) {
                    val resources3 = LocalContext.current.resources

                    // If formatPeriod gives an empty string for the period length, the plan title
                    // takes its place, so the suffix reads " / " followed by the title.
                    val planWithPeriod = " / " + (formatPeriod(resources3, plan.periodLength()).ifEmpty { plan.title() })
                    Text(
                        text = planWithPeriod,
                        color = MutedText,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // Without the radio button the monthly price sits at the end of this row
                if (combinedPremiumPlanAmount != null && !plan.isSaveLabelShown() && !isRecommended) {
                    // weight(1f) fills the rest of the row's width, so TextAlign.End pushes the
                    // price text to the right edge.
                    Text(
                        text = stringResource(R.string.premium_plan_subtitle_monthly_price, combinedPremiumPlanAmount),
                        modifier = Modifier.weight(1f),
                        color = MutedText,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // The two monthly-price conditions differ only in isRecommended, so at most one of
            // them draws. Neither draws when the save label is shown.
            if (combinedPremiumPlanAmount != null && !plan.isSaveLabelShown() && isRecommended) {
                Text(
                    text = stringResource(R.string.premium_plan_subtitle_monthly_price, combinedPremiumPlanAmount),
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = MutedText,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // An empty subtitle is skipped rather than drawn as a blank line.
            val planSubtitle = billingPlanSubtitle(plan)
            if (planSubtitle.isNotEmpty()) {
                Text(
                    text = planSubtitle,
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = MutedText,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Only recommended cards get the radio button, and its click is the card's only path to
        // onSelect.
        if (isRecommended) {
            RadioButton(
                selected = isSelected,
                onClick = { onSelect(plan) },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = SelectedColor,
                    unselectedColor = UnselectedColor
                )
            )
        }
    }
}
