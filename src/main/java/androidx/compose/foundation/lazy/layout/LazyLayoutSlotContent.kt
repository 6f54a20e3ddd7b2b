/*
 * Builds one of three composable bodies as a three-argument function, picked by kind, from four
 * untyped captured values. Kind 0 sets up a lazy layout: it remembers an item content factory and
 * a SubcomposeLayoutState built around it, optionally runs a prefetcher, and hands a remembered
 * measure block to SubcomposeLayout. Kind 1 wraps a slot in a Box whose scale and alpha come from
 * two remembered Animatables, each driven by an effect keyed on whether the slot's key equals the
 * current key. Any other kind lays out a padded Box that shows a label picked from an array by a
 * MutableIntState index.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayoutState
import compare.Equality
import foundation.MeasureBlock
import kotlin.jvm.internal.Lambda
import layout.BoxPolicies
import lists.StateReader
import material.AlphaAnimation
import material.ScaleAnimation
import material.SemanticsBlock
import material.StateAction
import material.VisibilityState
import measure.Subcompose
import node.NodeUpdaters
import outline.ComposeOutlines
import runtime.Effects
import saveable.SaveableStateHolder
import semantics.SemanticsModifiers
import support.Values
import texts.LabelContent
import ui.Alignments
import ui.Modifiers
import updater.Updaters
import java.util.ArrayList

/**
 * The meaning of content, modifier, items and extra depends on kind, since each branch casts them
 * to different types, so whoever creates this object must fill them to match the kind it passes.
 */
class LazyLayoutSlotContent(
    val content: Any?,
    val modifier: Any?,
    val items: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty marks a remember slot that holds nothing yet; each remember block below
        // compares against it by identity to decide whether to create its value.
        val empty = Composer.Empty
        val topStart = Alignments.TopStart
        val zero = 0
        val emptyModifier = Modifiers.Empty
        when (kind) {
            0 -> {
                val holder = p1 as SaveableStateHolder
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val itemProvider = extra as State<*>

                // The factory is created only while the slot is empty, so the same instance
                // survives later recompositions even when the item provider state changes.
                composer.startReplaceableGroup(-492369756)
                var factoryHolder = composer.rememberedValue()
                if (factoryHolder === empty) {
                    val providerReader = StateReader(itemProvider, 1)
                    factoryHolder = LazyLayoutItemContentFactory(holder, providerReader)
                    composer.updateRememberedValue(factoryHolder)
                }
                composer.endReplaceableGroup()

                val factory = factoryHolder as LazyLayoutItemContentFactory

                // The SubcomposeLayoutState is also created once, with a reuse policy built from
                // the factory remembered just above, so this group must follow that one.
                composer.startReplaceableGroup(-492369756)
                var stateHolder = composer.rememberedValue()
                if (stateHolder === empty) {
                    val reusePolicy = LazyLayoutItemReusePolicy(factory)
                    stateHolder = SubcomposeLayoutState(reusePolicy)
                    composer.updateRememberedValue(stateHolder)
                }
                composer.endReplaceableGroup()
                val subcomposeState = stateHolder as SubcomposeLayoutState

                val prefetchState = content as LazyLayoutPrefetchState?
                composer.startReplaceableGroup(-1523807258)
                // The surrounding group is opened whether or not the prefetch state is null, so
                // the group structure is the same in both cases; only the prefetcher call depends
                // on it.
                if (prefetchState != null) {
                    p_2.LazyLayoutPrefetcher(prefetchState, factory, subcomposeState, composer, 576)
                }
                composer.endReplaceableGroup()

                val layoutModifier = modifier as Modifier
                val measurePolicy = items as Function2<Any?, Any?, Any?>

                composer.startReplaceableGroup(511388516)
                // The non-short-circuit or runs both changed calls, so each argument is checked on
                // every pass; a short-circuiting || would skip the measure policy check whenever
                // the factory changed. The block is rebuilt when either changed or the slot is
                // still empty.
                val invalid = composer.changed(factory) or composer.changed(measurePolicy)
                var measureBlockHolder = composer.rememberedValue()
                if (invalid || measureBlockHolder === empty) {
                    measureBlockHolder = MeasureBlock(4, factory, measurePolicy)
                    composer.updateRememberedValue(measureBlockHolder)
                }
                composer.endReplaceableGroup()

                Subcompose.SubcomposeLayout(
                    subcomposeState,
                    layoutModifier,
                    measureBlockHolder as Function2<Any?, Any?, Any?>,
                    composer,
                    8,
                    0
                )
                return Unit
            }

            1 -> {
                val slot = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var mask = (p3 as Number).toInt()

                // If the caller left the slot's change bits (mask and 0xe) empty, they are filled
                // in: 4 when the slot lambda instance differs from the last composition, 2 when it
                // is the same.
                if ((mask and 0xe) == 0) {
                    mask = mask or if (composer.changedInstance(slot)) 4 else 2
                }
                // Skips only when the masked bits equal 18 and the composer allows skipping.
                // Example: an incoming mask of 0 with an unchanged slot becomes 2, and 2 and 0x5b
                // is 2, not 18, so the body still runs.
                if ((mask and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                Values.consume(content)
                Values.consume(modifier)

                // The slot shows while its key (content) is the current key (modifier).
                val requested = Equality.areEqual(content, modifier)
                // Both tweens last 150 ms when the slot is requested and 75 ms otherwise.
                val duration = if (requested) 150 else 75
                val delay: Int
                // Only a requested slot can be delayed: the delay is 75 ms unless exactly one
                // entry of items is non-null. Example: [a, null, b] leaves 2 present items, so the
                // delay is 75; [a, null] leaves 1, so it is 0; an empty list leaves 0, so it is
                // 75.
                if (requested) {
                    val source = items as List<*>
                    val size = source.size
                    val present = ArrayList<Any?>(size)
                    val count = source.size
                    for (i in 0 until count) {
                        val item = source[i]
                        if (item != null) {
                            present.add(item)
                        }
                    }
                    delay = if (present.size != 1) 75 else 0
                } else {
                    delay = 0
                }

                val alphaEasing = LinearEasing
                val alphaSpec = TweenSpec<Float>(duration, delay, alphaEasing)
                Values.consume(content)
                val state = extra as VisibilityState
                // This action goes only to the alpha effect; the scale effect gets null in that
                // position.
                val onFinished = StateAction(3, content, state)

                // Alpha animation
                composer.startReplaceableGroup(1016418159)
                composer.startReplaceableGroup(-492369756)
                var alphaHolder = composer.rememberedValue()
                // The initial value matters only the first time this position is composed: 0 when
                // the slot starts out requested, 1 otherwise. Later changes of requested reach the
                // Animatable through the effect, not by recreating it.
                if (alphaHolder === empty) {
                    alphaHolder = Animatable(if (!requested) 1.0f else 0.0f)
                    composer.updateRememberedValue(alphaHolder)
                }
                composer.endReplaceableGroup()
                val alpha = alphaHolder as Animatable<Float, AnimationVector1D>
                // Keyed on requested, so the effect is cancelled and relaunched each time
                // requested flips, while recompositions with the same value keep the running
                // effect.
                Effects.LaunchedEffect(requested, AlphaAnimation(alpha, requested, alphaSpec, onFinished, null), composer)
                val alphaState = alpha.internalState
                composer.endReplaceableGroup()

                // Scale animation
                val scaleEasing = LinearOutSlowInEasing
                val scaleSpec = TweenSpec<Float>(duration, delay, scaleEasing)
                composer.startReplaceableGroup(2003504988)
                composer.startReplaceableGroup(-492369756)
                var scaleHolder = composer.rememberedValue()
                if (scaleHolder === empty) {
                    // Starts at 0.8 when first composed as requested, otherwise 1, and is driven
                    // by its own effect keyed on the same flag with the linear-out-slow-in spec.
                    scaleHolder = Animatable(if (!requested) 1.0f else 0.8f)
                    composer.updateRememberedValue(scaleHolder)
                }
                composer.endReplaceableGroup()
                val scale = scaleHolder as Animatable<Float, AnimationVector1D>
                Effects.LaunchedEffect(requested, ScaleAnimation(scale, requested, scaleSpec, null), composer)
                val scaleState = scale.internalState
                composer.endReplaceableGroup()

                // Reads the current scale value twice and the alpha value once from the
                // Animatables' state during composition, so this body recomposes as those values
                // change and the layer modifier follows them.
                val layerModifier = androidx.compose.ui.graphics.a_2.i(
                    emptyModifier,
                    (scaleState.value as Number).toFloat(),
                    (scaleState.value as Number).toFloat(),
                    (alphaState.value as Number).toFloat(),
                    0.0f,
                    0.0f,
                    null,
                    false,
                    131064
                )
                Values.consume(content)
                val semanticsModifier = SemanticsModifiers.semantics(layerModifier, SemanticsBlock(0))

                // Box hosting the slot content
                composer.startReplaceableGroup(733328855)
                // The Box layout is written out by hand here: the measure policy is remembered for
                // top-start alignment without propagating min constraints, then a layout node is
                // emitted and configured.
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val constructor = NodeUpdaters.Constructor
                val materializer = androidx.compose.ui.layout.a_2.h(semanticsModifier)
                // Nodes can only be emitted through an Applier; otherwise invalidApplier is called
                // before any node is started.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // The first composition creates the node with the constructor; later passes reuse
                // the existing node and only update its properties.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, NodeUpdaters.SetMeasurePolicy)
                Updaters.set(composer, localMap, NodeUpdaters.SetResolvedCompositionLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs from the current hash, which avoids rewriting it on every recomposition.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOutlines.materialize(composer, materializer, composer, zero, 2058660585)
                // Only the slot's own change bits (2, 4 and 8) of the mask are passed on as the
                // slot's changed argument.
                slot.invoke(composer, mask and 0xe)
                // These ends must mirror, in reverse order, the groups opened above. endNode()
                // closes the node started by startReusableNode.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }

            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                // Same fill-in as kind 1, except that the padding is compared with changed, which
                // uses equality, rather than changedInstance, which uses identity.
                val mask = if ((flags and 0xe) == 0) {
                    flags or if (composer.changed(padding)) 4 else 2
                } else {
                    flags
                }
                if ((mask and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                val paddedModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, padding)
                val first = content as String
                val second = modifier as String
                val values = items as Array<Any?>
                val selection = extra as MutableIntState

                // Box hosting the selected label
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val constructor = NodeUpdaters.Constructor
                val materializer = androidx.compose.ui.layout.a_2.h(paddedModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, NodeUpdaters.SetMeasurePolicy)
                Updaters.set(composer, localMap, NodeUpdaters.SetResolvedCompositionLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOutlines.materialize(composer, materializer, composer, zero, 2058660585)
                // The label index comes from selection.intValue and must lie within values, or the
                // array access throws; reading intValue during composition makes this body
                // recompose when the selection changes.
                LabelContent.show(first, second, composer, values[(selection as MutableIntState).intValue])
                ComposeOutlines.endGroups(composer, false, true, false, false)
                return Unit
            }
        }
    }
}
