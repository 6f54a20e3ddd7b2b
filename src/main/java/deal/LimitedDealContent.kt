/*
 * Draws a limited-time deal as a centred column of two lines: the deal's title in bold, and below
 * it the price of its billing plan. It holds no state, so recomposing with another plan shows that
 * plan's price.
 */
package deal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import billing.BillingPlan

/** The limited deal: its title and the price of its plan. */
@Composable
fun LimitedDealContent(title: String, plan: BillingPlan) {
    // The 16dp horizontal padding keeps both lines off the screen edges.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        // price() may return null; orEmpty turns that into a blank line, so the title keeps its
        // place.
        Text(
            text = plan.price().orEmpty(),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
