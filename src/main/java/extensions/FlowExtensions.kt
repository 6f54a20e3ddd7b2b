package extensions

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.launchOnStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Hands each value to action while owner is started; collecting starts over on each start. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: (T) -> Unit): Job =
    launchOnStarted(owner) { collect { action(it) } }
