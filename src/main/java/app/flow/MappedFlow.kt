package app.flow

import androidx.datastore.preferences.core.Preferences
import app.remove.setting.SettingsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A map of the app's DataStore flow; kind 22 reads the Super Erase setting (unset = off). */
class MappedFlow(private val flow: Flow<Preferences>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect { collector.emit(it[SettingsViewModel.SUPER_ERASE_ENABLED] ?: false) }
}
