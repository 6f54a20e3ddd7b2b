// The six-argument EnterExitTransitionElement (no slide animation) that the merged EnterExitTransition
// code (androidx/compose/animation/EnterExitModifiers.kt) builds.
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier

internal fun EnterExitTransitionElement(
    transition: Transition<EnterExitState>, size: Any?, offset: Any?, enter: EnterTransition, exit: ExitTransition,
    block: GraphicsLayerBlockForEnterExit
): Modifier = EnterExitBridge.element(transition, size, offset, enter, exit, block)
