// Coroutine internals under the shrunk package dk. f_2.Z is kotlinx.coroutines'
// withTimeoutOrNull, f kotlinx.serialization's buildSerialDescriptor. a_2 and c_2 stand for the stdlib's BaseContinuationImpl and ContinuationImpl,
// which are internal to the stdlib and so can't be named from Kotlin: a_2 is a continuation that
// can create a fresh one for a receiver, c_2 one that caches its intercepted form.
package dk

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

object f_2 {
    /** Runs block, cancelling it after timeMillis; gives null when the time ran out. */
    @JvmStatic
    suspend fun <T> Z(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)

    /** kotlinx.serialization's buildSerialDescriptor. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun f(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ) = kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}

/**
 * Unlike the stdlib's BaseContinuationImpl, this leaves resumeWith to subclasses instead of
 * running invokeSuspend in a loop, and it makes create abstract where the stdlib's throws when not
 * overridden.
 */
abstract class a_2 : Continuation<Any?> {
    abstract fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit>
}

abstract class c_2(private val ownContext: CoroutineContext) : Continuation<Any?> {
    private var interceptedSelf: Continuation<Any?>? = null

    override val context: CoroutineContext get() = ownContext

    /** This continuation as the context's interceptor wraps it, made once. */
    fun intercepted(): Continuation<Any?> = interceptedSelf
        ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { interceptedSelf = it }
}
