// Member names that the merged EnterExitTransition code (androidx/compose/animation/a_2.kt) calls
// on Compose's own types, handed on to the real members; and its six-argument
// EnterExitTransitionElement (no slide animation).
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.nextSlot(): Any? = rememberedValue()
fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)

fun Transition<EnterExitState>.currentState(): EnterExitState = currentState
fun Transition<EnterExitState>.isSeeking(): Boolean = isSeeking
val EnterExitState.value: EnterExitState get() = this

val EnterTransition.Companion.NONE: EnterTransition get() = None
val ExitTransition.Companion.NONE: ExitTransition get() = None

internal fun EnterExitTransitionElement(
    transition: Transition<EnterExitState>, size: Any?, offset: Any?, enter: EnterTransition, exit: ExitTransition,
    block: GraphicsLayerBlockForEnterExit
): Modifier = EnterExitBridge.element(transition, size, offset, enter, exit, block)
