/*
 * Runs the DradeLin background task on the IO dispatcher for non-premium users only, and logs any
 * failure instead of letting it propagate.
 */
package app.startup

import jr.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import lr.ErrorLogger
import app.dradelin.DradeLinBackgroundTask
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.Dispatchers

suspend fun initAnalytics(scope: CoroutineScope, application: IxveLioApplication) {
    try {

        val dradeLinViewModel = application.dradeLinViewModelLazy.value
        if (!Prefs.isPremium()) {
            withContext(Dispatchers.IO, DradeLinBackgroundTask(dradeLinViewModel, null))
        }
    } catch (e: Throwable) {
        // Catching Throwable means any error, including one from reading the view model, stops
        // here instead of reaching the caller.
        ErrorLogger.instance.log(e)
    }
}
