/*
 * Answers whether two EnterExitState values both equal PostExit. INSTANCE is a shared, field-free
 * instance built with arity 2.
 */
package app.lambda

import androidx.compose.animation.EnterExitState
import kotlin.jvm.internal.Lambda

class PostExitMatcher(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val current = p1 as EnterExitState
        val target = p2 as EnterExitState
        // Equality alone is not enough. (PostExit, PostExit) gives true, but (Visible, Visible)
        // gives false.
        return current == target && target == EnterExitState.PostExit
    }

    companion object {
        @JvmField
        val INSTANCE = PostExitMatcher(2)
    }
}
