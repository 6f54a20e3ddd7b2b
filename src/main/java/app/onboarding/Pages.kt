/*
 * Compose pieces of the onboarding walkthrough: image pages that pair a before picture with an
 * after picture, a final page that can show the PRO label, and an icon button. Each page lays its
 * content in a centered column with 16 dp padding and passes its clicks straight to the caller's
 * lambdas, so which page is selected, and where the walkthrough goes next, is decided by the
 * caller.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/** A walkthrough page's before and after pictures; the after picture shows while the page is selected. */
@Composable
fun PageImage(beforeRes: Int, afterRes: Int, selected: Boolean, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, so callers may pass null where they have
    // nothing to add.
    Row(modifier ?: Modifier) {
        // Both pictures take weight 1, so while selected each gets half of the row; unselected,
        // the before picture alone fills the whole row.
        Image(painterResource(beforeRes), null, Modifier.weight(1f))
        if (selected) Image(painterResource(afterRes), null, Modifier.weight(1f))
    }
}

/** A walkthrough page: its pictures, its prompt and the button to the next page. */
@Composable
fun ImagePage(beforeRes: Int, afterRes: Int, selected: Boolean, label: String, onClick: () -> Unit, modifier: Modifier?) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the padding are applied
    // after whatever it sets.
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        PageImageContent(beforeRes, afterRes, selected, Modifier.fillMaxWidth())
        Text(label, Modifier.padding(16.dp))
        // The button always reads the shared Next string; label sets only the prompt shown above
        // it.
        Button(onClick) { Text(stringResource(R.string.common_next)) }
    }
}

/** The last page: the walkthrough ends, to home; with the premium popup flag the PRO label shows. */
@Composable
fun FinalPage(showPremiumPopup: Boolean, onFinish: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showPremiumPopup) Text(stringResource(R.string.premium_plan_label_pro))
        Button(onFinish) { Text(stringResource(R.string.onboarding_button_start)) }
    }
}

/** A walkthrough button with its icon and label; it takes clicks only while enabled. */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, resId: Int, enabled: Boolean, modifier: Modifier?) {
    Button(onClick, modifier ?: Modifier, enabled) {
        Icon(painterResource(resId), null)
        Text(label)
    }
}
