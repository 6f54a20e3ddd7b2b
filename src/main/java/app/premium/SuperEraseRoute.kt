/*
 * Compose screen for the Super Erase setting: a back control beside the setting label, then a row
 * with the setting's name, a PRO button and a switch. The switch reads the settings view model's
 * state flow and hands its toggles to SettingsReceiverInvoker, while the back and PRO taps go to
 * the caller's lambdas.
 */
package app.premium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.remove.setting.SettingLabelOrBackIcon
import app.remove.setting.SettingsReceiverInvoker
import app.remove.setting.SettingsViewModel
import ixvelio.app.remove.R
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The editor's settings: back and label, the Super Erase switch, and the way to premium. */
@Composable
fun SuperEraseRoute(upgradePremium: () -> Unit, onExit: () -> Any?, viewModel: SettingsViewModel = (LocalContext.current as ComponentActivity).getViewModel()) {
    // Collecting as state recomposes the screen on each emission, so the switch follows the view
    // model once its value is loaded.
    val state by viewModel.uiState.collectAsState()
    Surface { Column {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the back icon's column takes the tap; onExit's return value is ignored.
            Column(Modifier.clickable { onExit() }.padding(8.dp)) { SettingLabelOrBackIcon.BackIcon() }
            SettingLabelOrBackIcon.Label()
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.setting_label_super_erase), Modifier.weight(1f))
            TextButton(upgradePremium) { Text(stringResource(R.string.premium_plan_label_pro)) }
            // The switch is drawn from state.enabled alone, so a toggle shows only after the view
            // model's state changes.
            Switch(state.enabled, SettingsReceiverInvoker(viewModel))
        }
    } }
}
