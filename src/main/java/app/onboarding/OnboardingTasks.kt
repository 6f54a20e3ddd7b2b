/*
 * Runs onboarding's startup billing work. Each call fetches the subscription repository from
 * Koin's global context, so Koin must be started before either task runs.
 */
package app.onboarding

import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** The onboarding view model's start: syncs the store's purchases when it is connected. */
class StartupTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalContext.get().get<SubscriptionRepository>().checkSubscription()
    }
}

/** Waits until the store is connected, so the restore that follows can ask it. */
class PollWaitTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        // Checks every 500 ms and returns once billing is available, and never returns otherwise.
        // Cancelling its scope stops it at the delay.
        while (!repository.isBillingAvailable()) delay(500)
    }
}
