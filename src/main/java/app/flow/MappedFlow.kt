/*
 * Wraps an upstream flow and maps each value it emits, according to kind, before passing it on.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import app.remove.setting.SettingsViewModel
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map of the app's DataStore flow, chosen by kind: 22 the Super Erase setting (unset = off), 23 the
 * stored save counter's JSON, 24 that JSON read as a SaveCounter (none stored = day 0, no saves).
 */
@Suppress("UNCHECKED_CAST")
class MappedFlow<T>(private val flow: Flow<*>, private val kind: Int) : Flow<T> {
    /**
     * The cast to T is unchecked, so a wrong T fails only where the collector uses the value.
     */
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect { collector.emit(map(it) as T) }

    /**
     * Any kind other than 22 or 23 takes the last branch, which expects a String or null.
     */
    private fun map(value: Any?): Any? = when (kind) {
        22 -> (value as Preferences)[SettingsViewModel.SUPER_ERASE_ENABLED] ?: false
        // Null when no counter has been stored yet.
        23 -> (value as Preferences)[SaveCounter.KEY]
        else -> SaveCounter.fromJson(value as String?) ?: SaveCounter(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
}
