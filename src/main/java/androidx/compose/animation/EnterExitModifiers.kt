/*
 * Builds the modifier that animates a child of a Transition over EnterExitState. enterExitModifier
 * remembers the latest enter and exit specs per transition, merges new ones in while the
 * transition moves toward or away from Visible, and clears them once it rests at Visible. From the
 * merged data it creates child size, offset and alpha animations only when some side asks for
 * them. It then chains a graphics layer with an EnterExitTransitionElement. The top-level springs
 * and default fades are plain values, and enterExitModifier must run inside composition with its
 * composer.
 */
package androidx.compose.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.visibilityThresholdMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import motion.AnimationSpecFactory

import app.lambda.EnterExitModifierData
import app.lambda.EnterTransition
import app.lambda.ExitTransition
import app.lambda.FadeFloatSpec
import app.lambda.TransitionData

@JvmField
val alphaSpring: SpringSpec<Any?> =
  run {
    // The value is unused; only the access itself runs before the spring is built.
    Float.VectorConverter
    AnimationSpecFactory.spring(400.0f, null, 5)
  }

@JvmField
val offsetSpring: SpringSpec<Any?> =
  run {
    IntOffset.VectorConverter
    visibilityThresholdMap
    // offsetSpring and sizeSpring are built the same way over a 1 by 1 pair, one for offsets and
    // one for sizes.
    AnimationSpecFactory.spring(400.0f, IntOffset(1, 1), 1)
  }

@JvmField
val sizeSpring: SpringSpec<Any?> = AnimationSpecFactory.spring(400.0f, IntSize(1, 1), 1)

/**
 * defaultFadeIn and defaultFadeOut build the same fade data, one wrapped as enter and one as exit.
 */
fun defaultFadeIn(): EnterTransition {
  // Each call builds a new spec and new transition data, so no two calls share instances.
  val spec = AnimationSpecFactory.spring(400.0f, null, 5)
  return EnterTransition(TransitionData(FadeFloatSpec(0.0f, spec), null, false, null, 62))
}

fun defaultFadeOut(): ExitTransition {
  val spec = AnimationSpecFactory.spring(400.0f, null, 5)
  return ExitTransition(TransitionData(FadeFloatSpec(0.0f, spec), null, false, null, 62))
}

fun enterExitModifier(
  transition: Transition<EnterExitState>,
  enter: EnterTransition,
  exit: ExitTransition,
  composer: Composer,
  changed: Int
): Modifier {
  // Every startReplaceableGroup must be matched by an endReplaceableGroup, and the keys must stay
  // the same across recompositions so slots line up.
  composer.startReplaceableGroup(914000546)
  composer.startReplaceableGroup(21614502)
  composer.startReplaceableGroup(1157296644)
  // changed is true when this transition is a different object from the one seen in the last
  // composition, which forces a fresh state seeded from enter.
  val enterKeyChanged = composer.changed(transition)
  var enterSlot = composer.rememberedValue()
  val empty = Composer.Empty
  // neverEqualPolicy makes every write notify readers, so assigning the same None again still
  // counts as a change.
  val policy = neverEqualPolicy<Any?>()
  // The stored state is rebuilt only when the transition changes or the slot is empty; otherwise
  // it survives recomposition.
  if (enterKeyChanged || enterSlot === empty) {
    enterSlot = mutableStateOf<Any?>(enter, policy)
    composer.updateRememberedValue(enterSlot)
  }
  composer.endReplaceableGroup()
  val stateEnter = enterSlot as MutableState<Any?>
  // targetState is read once here and reused by both the enter and the exit checks.
  val targetState = transition.targetState
  val visible = EnterExitState.Visible
  // Once the transition rests at Visible, the stored enter resets to None unless seeking.
  if (
    transition.currentState === targetState &&
      transition.currentState === visible
  ) {
    // For example, with current and target both Visible and no seeking, the stored value becomes
    // None. While seeking, it is reset to this call's enter instead.
    if (transition.isSeeking) {
      stateEnter.value = enter
    } else {
      stateEnter.value = EnterTransition.None
    }
  } else if (targetState === visible) {
    // While heading to Visible, each new enter is added to the stored one with plus.
    stateEnter.value = (stateEnter.value as EnterTransition).plus(enter)
  }
  // When the transition is moving away from Visible, neither branch runs, so the stored enter
  // keeps whatever it last held.
  val resolvedEnter = stateEnter.value as EnterTransition
  composer.endReplaceableGroup()

  composer.startReplaceableGroup(-1363864804)
  composer.startReplaceableGroup(1157296644)
  val exitKeyChanged = composer.changed(transition)
  var exitSlot = composer.rememberedValue()
  if (exitKeyChanged || exitSlot === empty) {
    exitSlot = mutableStateOf<Any?>(exit, policy)
    composer.updateRememberedValue(exitSlot)
  }
  composer.endReplaceableGroup()
  val stateExit = exitSlot as MutableState<Any?>
  // Exit mirrors enter. It resets the same way at rest on Visible, but it merges while the target
  // is anything other than Visible.
  if (transition.currentState === targetState && transition.currentState === visible) {
    if (transition.isSeeking) {
      stateExit.value = exit
    } else {
      stateExit.value = ExitTransition.None
    }
  } else if (targetState !== visible) {
    stateExit.value = (stateExit.value as ExitTransition).plus(exit)
  }
  val resolvedExit = stateExit.value as ExitTransition
  composer.endReplaceableGroup()

  val enterData = resolvedEnter.data
  val exitData = resolvedExit.data
  // This is true if either side has a changeSize.
  val hasSizeChanged = !(enterData.changeSize == null && exitData.changeSize == null)
  // Empty groups are still recorded in the slot table, so they must stay in place and balanced
  // across recompositions.
  composer.startReplaceableGroup(1657242209)
  composer.endReplaceableGroup()
  composer.startReplaceableGroup(1657242379)
  val sizeAnimation =
    if (hasSizeChanged) {
      val converter = IntSize.VectorConverter
      composer.startReplaceableGroup(-492369756)
      var label = composer.rememberedValue()
      // The label is written to its slot only once, when the slot is empty.
      if (label === empty) {
        label = "Built-in shrink/expand"
        composer.updateRememberedValue(label)
      }
      composer.endReplaceableGroup()
      // The label is a remembered string, so the same label object is passed to animateChild on
      // every recomposition.
      AnimationSpecFactory.animateChild(transition, converter, label as String, composer)
    } else {
      null
    }
  composer.endReplaceableGroup()
  composer.startReplaceableGroup(1657242547)
  // The offset animation is also gated by hasSizeChanged, not by any offset field, so it exists
  // exactly when the size animation does.
  val offsetSpecAnimation =
    if (hasSizeChanged) {
      IntOffset.VectorConverter
      val converter = IntOffset.VectorConverter
      composer.startReplaceableGroup(-492369756)
      var label = composer.rememberedValue()
      if (label === empty) {
        label = "Built-in InterruptionHandlingOffset"
        composer.updateRememberedValue(label)
      }
      composer.endReplaceableGroup()
      AnimationSpecFactory.animateChild(transition, converter, label as String, composer)
    } else {
      null
    }
  composer.endReplaceableGroup()

  // A size change that does not clip needs no graphics layer
  val enterChangeSize = enterData.changeSize
  // This is false only when some side changes size and every present changeSize clips. For
  // example, enter clips and exit has none, so the value is false. Both null gives true.
  val isExpanding =
    if (enterChangeSize == null || enterChangeSize.clip) {
      val exitChangeSize = exitData.changeSize
      !((exitChangeSize == null || exitChangeSize.clip) && hasSizeChanged)
    } else {
      true
    }

  composer.startReplaceableGroup(642253525)
  // Alpha follows the same pattern with fade: one side having a fade is enough to create the child
  // animation.
  val hasFade = !(enterData.fade == null && exitData.fade == null)
  composer.startReplaceableGroup(-1158245383)
  val shouldAnimateAlpha =
    if (hasFade) {
      val converter = Float.VectorConverter
      composer.startReplaceableGroup(-492369756)
      var label = composer.rememberedValue()
      if (label === empty) {
        label = "Built-in alpha"
        composer.updateRememberedValue(label)
      }
      composer.endReplaceableGroup()
      AnimationSpecFactory.animateChild(transition, converter, label as String, composer)
    } else {
      null
    }
  composer.endReplaceableGroup()
  composer.startReplaceableGroup(-1158245186)
  composer.endReplaceableGroup()
  // The data object carries the alpha animation, which may be null, together with the transition
  // and both resolved specs.
  val enterExitData = EnterExitModifierData(shouldAnimateAlpha, transition, resolvedEnter, resolvedExit)
  // This closes the group keyed 642253525, opened before the fade check.
  composer.endReplaceableGroup()
  // The layer modifier comes first and the enter/exit element is chained after it.
  val result =
    androidx.compose.ui.graphics.a_2
      .i(Modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, !isExpanding, 126975)
      .then(
        EnterExitTransitionElement(
          transition,
          sizeAnimation,
          offsetSpecAnimation,
          resolvedEnter,
          resolvedExit,
          enterExitData
        )
      )
  // This closes the group opened with key 914000546.
  composer.endReplaceableGroup()
  // The modifier chain is rebuilt on every call, and only the remembered slots carry over between
  // calls.
  return result
}
