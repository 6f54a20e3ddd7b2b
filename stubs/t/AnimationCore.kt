// Compose animation-core types under their shrunk names: h1_2 a transition segment, c0_2 a finite animation spec, w0_2 a spring spec; d1_2 and n1_2 grouped lambdas.
package t

import androidx.compose.animation.core.Transition

typealias h1_2 = Transition.Segment<Any?>
typealias c0_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
typealias w0_2 = androidx.compose.animation.core.SpringSpec<*>

/** A lambda the shrinker grouped here; kind 5 draws behind content with the block it holds. */
class d1_2(val kind: Int, val block: Function1<*, *>) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) { (block as (Any?) -> Any?)(scope) }
}

/** A grouped DisposableEffect result (kind 6: the system bars' effect) that leaves the bars as they are set. */
class n1_2(val target: Any?, val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}

typealias m1_2 = Transition<Any?>
typealias i1_2 = Transition<Any?>.TransitionAnimationState<*, *>
