/*
 * Resets the stored daily save counter: after the server clock syncs, it reads the stored counter
 * and saves a zeroed counter stamped with the current time when no day is stored or the stored day
 * differs from that time.
 */
package app.dradelin

import app.datastore.getDataStore2
import app.flow.MappedFlow
import app.prefs.AppState
import premium.isSameDay
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter

class CounterResetLambda(
    private val viewModel: SaveCounterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.serverTime.client.sync()
        val dataStore = getDataStore2(IxveLioApplication.appContext)
        val counter: SaveCounter = com.facebook.appevents.i_2.m(MappedFlow(MappedFlow<String?>(dataStore.data, 23), 24))
        // Falls back to the device clock when the server time is null.
        val currentTimeFromServer = viewModel.serverTime.currentTimeMillis() ?: System.currentTimeMillis()
        // Start a fresh counter when none is stored yet or the stored one belongs to another day
        if (counter.day == 0L || !isSameDay(currentTimeFromServer, counter.day)) {
            AppState.saveCounter(SaveCounter(currentTimeFromServer, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        }
    }
}
