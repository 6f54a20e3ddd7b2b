/*
 * Supplies the graphics-layer block for an enter/exit animation, fading alpha as the transition
 * moves between states. init sets up the alpha animation once, and the block it returns only reads
 * that animation's current value.
 */
package app.lambda

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.GraphicsLayerBlockForEnterExit
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The enter/exit layer block: animates the alpha child (when there is one) with the fade specs
 * and target values of TransitionSpecFactory ids 0 and 1.
 */
@Suppress("UNCHECKED_CAST")
internal class EnterExitModifierData(
    private val alpha: Transition<EnterExitState>.DeferredAnimation<Float, *>?,
    private val transition: Transition<EnterExitState>,
    private val enter: EnterTransition,
    private val exit: ExitTransition
) : GraphicsLayerBlockForEnterExit {
    override fun init(): GraphicsLayerScope.() -> Unit {
        val spec = TransitionSpecFactory(enter, exit, 0)
        val target = TransitionSpecFactory(enter, exit, 1)
        val state = alpha?.animate({ spec.invoke(this) as FiniteAnimationSpec<Float> }) { target.invoke(it) as Float }
        // Reading state.value inside the layer block updates alpha on each frame without
        // recomposing. With no alpha animation the layer stays fully opaque.
        return { this.alpha = state?.value ?: 1f }
    }
}
