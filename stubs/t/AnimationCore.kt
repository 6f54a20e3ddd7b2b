// Compose animation-core types under their shrunk names: h1_2 a transition segment, c0_2 a finite animation spec, w0_2 a spring spec.
package t

import androidx.compose.animation.core.Transition

typealias h1_2 = Transition.Segment<Any?>
typealias c0_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
typealias w0_2 = androidx.compose.animation.core.SpringSpec<*>

typealias m1_2 = Transition<Any?>
typealias i1_2 = Transition<Any?>.TransitionAnimationState<*, *>
