package app.lambda

import kotlin.jvm.internal.Lambda
import app.lambda.t_2

class PostExitMatcher(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * True only when both states are equal and that state is PostExit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val current = p1 as t_2
        val target = p2 as t_2
        return current == target && target == t_2.PostExit
    }

    companion object {
        @JvmField
        val INSTANCE = PostExitMatcher(2)
    }
}
