// Stands for the AdColony SDK's task executor (not served): posted tasks run one after another on
// its own thread.
package app.runtime

import java.util.concurrent.Executors

open class TaskScheduler {
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmStatic fun post(scheduler: TaskScheduler, task: Runnable) { scheduler.executor.execute(task) }
    }
}
