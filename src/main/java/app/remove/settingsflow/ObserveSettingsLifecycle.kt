/*
 * Runs collectSettingsData while at least STARTED, cancelling it below STARTED and relaunching it
 * on each restart.
 */
package app.remove.settingsflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.setting.SettingActivity

internal suspend fun SettingActivity.observeSettingsLifecycle() {
    repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = { collectSettingsData() }
    )
}
