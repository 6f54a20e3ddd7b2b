package app.dradelin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The limited deal's background task; the home issue gives it its work. */
class DradeLinBackgroundTask(val viewModel: DradeLinViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
