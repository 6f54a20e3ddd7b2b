package app.lambda

import t.i1_2
import t.m1_2

// Transition animation state — exit finished check and total duration.
class TransitionStateLambda(@JvmField val transition: m1_2, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // True only when both b() and c.value are PostExit.
            0 -> {
                val state = transition.b()
                val postExit = s.t_2.PostExit
                return state == postExit && transition.c.value == postExit
            }
            else -> {
                val transitions = transition.h
                var maxDuration = 0L
                for (i in 0 until transitions.size) {
                    maxDuration = maxOf(maxDuration, (transitions[i] as i1_2).b().h)
                }
                val animations = transition.i
                for (i in 0 until animations.size) {
                    maxDuration = maxOf(maxDuration, ((animations[i] as m1_2).l.value as Number).toLong())
                }
                return maxDuration
            }
        }
    }
}
