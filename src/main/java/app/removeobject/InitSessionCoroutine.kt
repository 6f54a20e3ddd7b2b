/*
 * Watches the stored session-result preference and emits each new non-null value into
 * _pastInitialUri. Repeated values are dropped, and the call stays suspended for as long as the
 * collection runs.
 */
package app.removeobject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.datastore.dataStore
import ixvelio.app.remove.IxveLioApplication

internal suspend fun RemoveObjectViewModel.initSession() {
    val context = IxveLioApplication.context
    context.dataStore.data.map { preferences ->
        preferences[PreferenceKey.SESSION_RESULT]
    }
        .distinctUntilChanged()
        .collectLatest {
            // A missing key maps to null, which is skipped rather than emitted.
            if (it != null) {
                _pastInitialUri.emit(it)
            }
        }
}
