/*
 * On each navigation action, restarts collectActivityState, cancelling any run still in progress.
 */
package app.remove.settingsflow

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

internal suspend fun SettingActivity.collectSettingsState() {
    viewModel.navigationAction.collectLatest { collectActivityState() }
}
