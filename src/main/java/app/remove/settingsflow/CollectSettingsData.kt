/*
 * Forwards each DataStore snapshot, as a key-value map, to onNewDataStoreStateReceived, suspending
 * until cancelled.
 */
package app.remove.settingsflow

import app.datastore.dataStore
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.screen.setting.SettingActivity

internal suspend fun SettingActivity.collectSettingsData() {
    dataStore.data
        .map { preferences -> preferences.asMap() }
        .collect { onNewDataStoreStateReceived(it) }
}
