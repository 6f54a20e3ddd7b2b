// kotlinx.coroutines' CompletableDeferred under shrunk names.
package async
interface PendingResult
class PendingResultImpl(val deferred: kotlinx.coroutines.CompletableDeferred<Any?>) : PendingResult {
    fun complete(value: Any?) = deferred.complete(value)
}
