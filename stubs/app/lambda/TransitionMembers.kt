// Shrunk member names that the merged transition lambdas read on Compose's Transition, handed on
// to its real (library-internal) members: b() current state, c target state, h its animations,
// i its child transitions, l total duration; an animation's b() and h are its animation and
// duration in nanoseconds.
package app.lambda

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

private class Reader<T>(private val read: () -> T) : State<T> {
    override val value: T get() = read()
}

internal fun <S> Transition<S>.b(): S = currentState
internal val <S> Transition<S>.c: State<S> get() = Reader { targetState }
internal val <S> Transition<S>.h: List<Transition<S>.TransitionAnimationState<*, *>> get() = animations
internal val Transition<*>.i: List<Transition<*>> get() = transitions
internal val Transition<*>.l: State<Long> get() = Reader { totalDurationNanos }
internal fun Transition<*>.TransitionAnimationState<*, *>.b(): TargetBasedAnimation<*, *> = animation
internal val TargetBasedAnimation<*, *>.h: Long get() = durationNanos

/** A state's value read through its Java getter name; Java's Float.intBitsToFloat on Kotlin's Float. */
internal fun <T> State<T>.getValue(): T = value
internal fun Float.Companion.intBitsToFloat(bits: Int): Float = Float.fromBits(bits)
