// Compose animation's enter/exit transitions under the names the merged animation code uses (the
// real types), built from their data. The builders and the shrunk members (a = data / fade / alpha,
// b = animationSpec; a segment's a = isTransitioningTo) hand on to Compose's own (library-internal) classes.
package app.lambda

import androidx.compose.animation.EnterExitBridge
import androidx.compose.animation.Fade
import androidx.compose.animation.core.FiniteAnimationSpec

typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
internal typealias TransitionData = androidx.compose.animation.TransitionData

internal fun EnterTransition(data: TransitionData): EnterTransition = EnterExitBridge.enter(data)
internal fun ExitTransition(data: TransitionData): ExitTransition = EnterExitBridge.exit(data)

/** TransitionData(fade, slide, hold, scale, mask): mask bits 1, 3 and 4 leave slide, scale and hold at their defaults. */
internal fun TransitionData(fade: Fade?, slide: androidx.compose.animation.Slide?, hold: Boolean, scale: androidx.compose.animation.Scale?, mask: Int) =
    TransitionData(fade, if (mask and 2 != 0) null else slide, null, if (mask and 8 != 0) null else scale, mask and 16 == 0 && hold)

@Suppress("UNCHECKED_CAST")
internal fun FadeFloatSpec(alpha: Float, spec: FiniteAnimationSpec<*>) = Fade(alpha, spec as FiniteAnimationSpec<Float>)

internal val EnterTransition.a: TransitionData get() = data
internal val ExitTransition.a: TransitionData get() = data
internal val TransitionData.a: Fade? get() = fade
internal val Fade.a: Float get() = alpha
internal val Fade.b: FiniteAnimationSpec<Float> get() = animationSpec
internal fun androidx.compose.animation.core.Transition.Segment<Any?>.a(initial: Any?, target: Any?): Boolean =
    initial == initialState && target == targetState
