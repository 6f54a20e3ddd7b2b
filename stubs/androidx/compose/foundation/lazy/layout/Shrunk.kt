// Compose foundation's lazy layout semantics pieces under shrunk names: j0_2 the semantic state, n0_2 the launched scroll to an index.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal typealias j0_2 = LazyLayoutSemanticState

/**
 * completion is kept but never used; invoke only scrolls the state to index.
 */
internal class n0_2(val state: j0_2, val index: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollToItem(index)
}
