/*
 * Answers one of two questions about a transition, chosen by kind. Kind 0 is true only when two
 * values read from the transition both equal EnterExitState.PostExit. Any other kind returns the
 * largest duration found among the transition's child animations and child transitions.
 */
package app.lambda

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition


// Transition animation state — exit finished check and total duration.
class TransitionStateLambda(@JvmField val transition: Transition<Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = transition.b()
                val postExit = EnterExitState.PostExit
                return state == postExit && transition.c.value == postExit
            }
            else -> {
                val transitions = transition.h
                // Starting at 0 means a transition with no children reports 0; each loop can only
                // raise the maximum.
                var maxDuration = 0L
                for (i in 0 until transitions.size) {
                    maxDuration = maxOf(maxDuration, (transitions[i] as Transition<Any?>.TransitionAnimationState<*, *>).b().h)
                }
                val animations = transition.i
                for (i in 0 until animations.size) {
                    // Each child transition adds a value cast to Number and widened to Long, so it
                    // is compared in the same unit as the animation durations.
                    maxDuration = maxOf(maxDuration, ((animations[i] as Transition<Any?>).l.value as Number).toLong())
                }
                return maxDuration
            }
        }
    }
}
