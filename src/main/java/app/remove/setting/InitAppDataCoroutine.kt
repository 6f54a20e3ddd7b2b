/*
 * Reads the application DataStore and wraps its data in a Boolean MappedFlow. It then passes the
 * resulting flow, together with ViewModelLoad for the settings view model, to a further call.
 */
package app.remove.setting

import app.datastore.dataStore
import app.flow.MappedFlow
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.IxveLioApplication

internal class InitAppDataCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        val context = IxveLioApplication.context
        val data = context.dataStore.data
        val flow = com.facebook.appevents.i_2.k(MappedFlow<Boolean>(data, 22))
        com.facebook.appevents.i_2.f(flow, ViewModelLoad(viewModel)::invoke)
    }
}
