// Firebase's direct executor (not served): runs each task at once on the caller's thread.
package executors

import java.util.concurrent.Executor

object ImmediateExecutor : Executor { override fun execute(command: Runnable) = command.run() }
