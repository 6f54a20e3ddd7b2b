/*
 * A suspend lambda object that empties the view model's banner list and leaves every other field
 * of the home state unchanged.
 */
package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Closes the home banners. */
class CloseBannerJob(val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uiState.update { it.copy(banners = emptyList()) }
}
