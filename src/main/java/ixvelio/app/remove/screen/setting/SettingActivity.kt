package ixvelio.app.remove.screen.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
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
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Settings: back, the screen's label and the Super Erase switch. */
class SettingActivity : ComponentActivity() {

    val settingsViewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by settingsViewModel.uiState.collectAsState()
            Column {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.clickable { finish() }.padding(8.dp)) { SettingLabelOrBackIcon.BackIcon() }
                    SettingLabelOrBackIcon.Label()
                }
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.setting_label_super_erase), Modifier.weight(1f))
                    Switch(state.enabled, SettingsReceiverInvoker(settingsViewModel))
                }
            }
        }
    }
}
