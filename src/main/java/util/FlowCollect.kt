/*
 * Shorthand that forwards to collectWithLifecycle with the same owner and action.
 */
package util

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: (T) -> Unit) = collectWithLifecycle(owner, action)
