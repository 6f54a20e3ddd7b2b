package app.startup

import bn.n0_2
import jr.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import lr.ErrorLogger
import app.dradelin.DradeLinBackgroundTask
import ixvelio.app.remove.IxveLioApplication

suspend fun initAnalytics(scope: CoroutineScope, application: IxveLioApplication) {
    try {

        val dradeLinViewModel = application.dradeLinViewModelLazy.value
        // Premium users skip the limited-deal background task entirely.
        if (!Prefs.isPremium()) {
            withContext(n0_2.b, DradeLinBackgroundTask(dradeLinViewModel, null))
        }
    } catch (e: Throwable) {
        ErrorLogger.instance.log(e)
    }
}
