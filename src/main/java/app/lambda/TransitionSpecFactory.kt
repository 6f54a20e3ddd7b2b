/*
 * Maps enter/exit states to a float target or transition segments to a finite animation spec,
 * using the enter and exit objects given at construction. invoke sends ids 0 and 2 to
 * animationSpec and the rest to targetValue. Only id 1 reads alpha values from enter.a.a or
 * exit.a.a, and only id 0 reads specs from them. Ids 2 and 3 always give alphaSpring or 1.
 */
package app.lambda

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

/**
 * Provides animation specs (ids 0 and 2) or target values (ids 1 and 3) for enter/exit transitions.
 */
class TransitionSpecFactory(
    @JvmField val enter: EnterTransition,
    @JvmField val exit: ExitTransition,
    @JvmField val id: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The result starts at 1 and is overwritten only by a found a value. For id 1, PreEnter
     * (ordinal 0) reads enter.a.a and PostExit (ordinal 2) reads exit.a.a. Visible keeps 1. So an
     * enter object with a of 0 gives 0 for PreEnter.
     */
    fun targetValue(state: EnterExitState): Float {
        var value = 1.0f
        when (id) {
            1 -> {
                // Fade alpha of the enter or exit transition, 1 when it has none
                val ordinal = state.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal other than 0, 1 or 2 throws the error built by z_2(15).
                            throw androidx.fragment.app.z_2(15)
                        }
                        val fade = exit.a.a
                        if (fade != null) {
                            value = fade.a
                        }
                    }
                } else {
                    val fade = enter.a.a
                    if (fade != null) {
                        value = fade.a
                    }
                }
                return value
            }
            else -> {
                // The ordinal is checked only to reject values outside 0 to 2. Every valid state
                // yields 1.
                val ordinal = state.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw androidx.fragment.app.z_2(15)
                        }
                    }
                }
                return 1.0f
            }
        }
    }

    /**
     * For id 0, a PreEnter to Visible segment returns enter.a.a's b and a Visible to PostExit
     * segment returns exit.a.a's b. A null at either level, or any other segment, falls back to
     * alphaSpring.
     */
    fun animationSpec(segment: Transition.Segment<Any?>): FiniteAnimationSpec<*> {
        val postExit = EnterExitState.PostExit
        val visible = EnterExitState.Visible
        val preEnter = EnterExitState.PreEnter
        when (id) {
            0 -> {
                val spec: FiniteAnimationSpec<*>
                if (segment.a(preEnter, visible)) {
                    val fade = enter.a.a
                    if (fade != null) {
                        val fadeSpec = fade.b
                        if (fadeSpec != null) {
                            return fadeSpec
                        }
                    }
                    spec = androidx.compose.animation.alphaSpring
                } else if (segment.a(visible, postExit)) {
                    val fade = exit.a.a
                    if (fade != null) {
                        val fadeSpec = fade.b
                        if (fadeSpec != null) {
                            return fadeSpec
                        }
                    }
                    spec = androidx.compose.animation.alphaSpring
                } else {
                    spec = androidx.compose.animation.alphaSpring
                }
                return spec
            }
            else -> {
                // Every id other than 0 gets alphaSpring for any segment; the three branches
                // return the same value.
                val spec: SpringSpec<*>
                if (segment.a(preEnter, visible)) {
                    spec = androidx.compose.animation.alphaSpring
                } else if (segment.a(visible, postExit)) {
                    spec = androidx.compose.animation.alphaSpring
                } else {
                    spec = androidx.compose.animation.alphaSpring
                }
                return spec
            }
        }
    }

    /**
     * Ids 0 and 2 expect a Transition.Segment and all others an EnterExitState. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> animationSpec(p1 as Transition.Segment<Any?>)
            1 -> targetValue(p1 as EnterExitState)
            2 -> animationSpec(p1 as Transition.Segment<Any?>)
            else -> targetValue(p1 as EnterExitState)
        }
    }
}
