/*
 * Static access to the premium flag, the wall clock and the save counter, which is written to the
 * app's DataStore as a Gson JSON string.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import app.remove.subscription.JsonHelper
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter

/** The user's premium state and the clock, as the limited deal reads them, and the day's save counter. */
object AppState {
    fun isPremiumUser(): Boolean = jr.Prefs.isPremium()

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Suspends until DataStore has written the edit; each call replaces the earlier value stored
     * under SaveCounter.KEY.
     */
    suspend fun saveCounter(counter: SaveCounter) {
        IxveLioApplication.context.dataStore.edit { it[SaveCounter.KEY] = JsonHelper.gson.toJson(counter) }
    }
}
