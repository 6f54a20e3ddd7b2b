// The stdlib's wrappers that createCoroutineUnintercepted puts around a suspend block that is not
// a compiled suspend lambda (kotlin.coroutines.intrinsics, private there): the first resume runs
// block(receiver, this); its result, at once or when it resumes this later, goes to completion.
// b_2 is used when the completion's context is empty, c_2 (interceptable) otherwise.
package ck

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

private class BlockStart(
    private val receiver: Any?,
    private val completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
) {
    private var started = false

    fun resume(self: Continuation<Any?>, result: Result<Any?>) {
        // Every later resume goes on to completion; the stdlib's wrapper throws
        // IllegalStateException once it has completed.
        if (started) return completion.resumeWith(result)
        started = true
        val outcome = runCatching { result.getOrThrow(); block.invoke(receiver, self) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }
}

class b_2(receiver: Any?, private val completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>) :
    Continuation<Any?> {
    private val start = BlockStart(receiver, completion, block)
    override val context: CoroutineContext get() = completion.context
    override fun resumeWith(result: Result<Any?>) = start.resume(this, result)
}

class c_2(completion: Continuation<Any?>, context: CoroutineContext, block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?) :
    dk.c_2(context) {
    private val start = BlockStart(receiver, completion, block)
    override fun resumeWith(result: Result<Any?>) = start.resume(this, result)
}
