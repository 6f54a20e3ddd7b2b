/*
 * Has the suspend (CoroutineScope) -> Unit shape of the deal's other tasks, so a scope can launch
 * it the same way.
 */
package app.dradelin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The limited deal's block that ScreenLambda 13 runs in the view model's scope; it has no work of its own. */
class DradeLinBlock(val viewModel: DradeLinViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
