/*
 * Shows the Super Erase settings screen in Compose and keeps its switch in step with the stored
 * value. Two coroutines start in lifecycleScope at creation, and the screen's back action emits on
 * navigationAction.
 */
package ixvelio.app.remove.screen.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.premium.ComposeScreens
import app.remove.setting.SettingsViewModel
import app.remove.settingsflow.SettingViewModel
import app.remove.settingsflow.collectSettingsState
import app.remove.settingsflow.observeSettingsLifecycle
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Settings: back, the screen's label and the Super Erase switch. */
class SettingActivity : ComponentActivity() {

    val settingsViewModel: SettingsViewModel by viewModel()

    val viewModel: SettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { observeSettingsLifecycle() }
        lifecycleScope.launch { collectSettingsState() }
        setContent {
            // tryEmit returns without suspending, as a click handler needs.
            ComposeScreens.SuperEraseRoute({ viewModel.navigationAction.tryEmit(Unit) }, null, settingsViewModel, currentComposer, 0, 2)
        }
    }

    /** The stored settings as the DataStore holds them: the switch shows the stored Super Erase value. */
    fun onNewDataStoreStateReceived(data: Map<Preferences.Key<*>, Any>) {
        // A missing key or any value other than true shows the switch as off.
        settingsViewModel.uiState.update { it.copy(enabled = data[SettingsViewModel.SUPER_ERASE_ENABLED] == true) }
    }

    /**
     * Closes the screen.
     */
    fun collectActivityState() = finish()
}
