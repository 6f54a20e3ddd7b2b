/*
 * Implements a single one-argument function whose behaviour is chosen by the integer mode, with
 * the three captured values first, second and third cast to whatever that mode needs. invoke
 * dispatches on mode and handles most cases inline. Several modes are routed to scrollBy, onError,
 * drawContent or matchesAnnotation, and those dispatch on the same mode again, so the mode numbers
 * in the helpers must match the ones invoke forwards. The cases cover graphics-layer values,
 * transform origins, scrolling, child placement, semantics, saveable-state registration,
 * drag-and-drop, navigation, image painter states, annotation comparison and building list models.
 * Any mode without its own branch in invoke, such as 9, falls through to the list-model builder.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lambda

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.n0_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.k1_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import builders.CoroutineBuilders
import channels.BufferedChannel
import channels.Channel
import channels.ChannelMarkers
import channels.FailedResult
import checks.Checks
import choices.Choice
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import coil.size.ViewSizeResolver
import collections.CollectionUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.f1_2
import datastore.SimpleActor
import draganddrop.DragAndDropNode
import drawer.DismissLambda
import effects.EffectItemModel
import fragments.FragmentNavigator
import gestures.ScrollingLogic
import graphics.ReusableGraphicsLayerScope
import graphics.TransformOrigin
import hittest.HitTests
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import layout.OffsetNode
import layout.OffsetPxNode
import layout.PaddingValuesNode
import layout.RowColumnMeasurePolicy
import layout.RowColumnMeasureResult
import listeners.ClickLambda
import material.SettleCompletion
import material.SettleLambda
import material.SwipeableState
import node.NodeHelpers
import picker.ChoiceTask
import saveable.RegistryDisposeResult
import saveable.RegistryHolder
import saveable.SaveableStateHolder
import size.RealViewSizeResolver
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * The types of first, second and third are fixed only by mode. Building an instance with values
 * that do not fit its mode fails with a ClassCastException when invoke runs, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class MultiModeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The result type depends on the mode. Examples are Unit for side-effect modes, Boolean for 7,
     * 12 and 21, a TransformOrigin for 1, a traversal action for 13, an entry or null for 15, a
     * painter state for 19, and whatever the delegated call returns for 11 and 17.
     */
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = arg as GraphicsLayerScope
                // A null alpha State falls back to fully opaque 1.0. The value is read through
                // Number, so any numeric State value is accepted.
                val alpha = first as State<*>?
                val alphaValue = if (alpha != null) (alpha.value as Number).toFloat() else 1.0f
                val layer = scope as ReusableGraphicsLayerScope
                layer.setAlpha(alphaValue)
                // One scale State drives both axes and is read separately for X and Y. A null
                // State leaves the scale at 1.0.
                val scale = second as State<*>?
                layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                // A null origin State places the pivot at TransformOrigin.Center.
                val transformOrigin = third as State<*>?
                layer.setTransformOrigin(
                    if (transformOrigin != null) (transformOrigin.value as TransformOrigin).packedValue else TransformOrigin.Center,
                )
                Unit
            }
            1 -> {
                // Only ordinal 1 uses the captured origin. Ordinals 0 and 2 yield null and so fall
                // back to center, and any other ordinal throws.
                val origin = when ((arg as EnterExitState).ordinal) {
                    0 -> null
                    1 -> first as TransformOrigin?
                    2 -> null
                    else -> throw androidx.fragment.app.z_2(15)
                }
                // A new TransformOrigin is always returned, built from the packed value or from
                // Center when the origin is null.
                TransformOrigin(if (origin != null) origin.packedValue else TransformOrigin.Center)
            }
            2 -> {
                // scrollBy dispatches on mode 2 and flips the sign according to the scrolling
                // direction.
                scrollBy((arg as Number).toFloat())
                Unit
            }
            3, 4, 5, 6 -> {
                drawContent(arg as Placeable.PlacementScope)
                Unit
            }
            7 -> {
                // The item provider is fetched through the captured function on each call, so the
                // bounds check uses the current count. For example, with b() returning 5, indices
                // 0 to 4 pass, while 5 or -1 throw.
                val index = (arg as Number).toInt()
                val itemProvider = (first as () -> Any?).invoke() as LazyLayoutItemProvider
                if (index < 0 || index >= itemProvider.b()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.b()})",
                    )
                }
                // true is returned as soon as the launch call returns. The result does not depend
                // on how the scroll itself ends.
                CoroutineBuilders.launch(
                    second as CoroutineScope,
                    null,
                    0,
                    n0_2(third as androidx.compose.foundation.lazy.layout.j0_2, index, null),
                    3,
                )
                true
            }
            8 -> {
                // The pane title is always set. The dismiss action is added only when the drawer
                // is open.
                val receiver = arg as SemanticsPropertyReceiver
                val title = first as String
                SemanticsProperties.PaneTitle.setValue(receiver, title)
                val drawerState = second as DrawerState
                // The drawer value is read once, when these semantics are built, so a closed
                // drawer exposes no dismiss action.
                if (drawerState.swipeableState.currentValueState.value as DrawerValue == DrawerValue.Open) {
                    val dismiss = DismissLambda(1, drawerState, third as CoroutineScope)
                    val action = SemanticsActions.Dismiss
                    val accessibilityAction = AccessibilityAction<() -> Boolean>(null, dismiss)
                    (receiver as SemanticsConfiguration).set(action, accessibilityAction)
                }
                Unit
            }
            10 -> {
                scrollBy((arg as Number).toFloat())
                Unit
            }
            11 -> {
                // A key may be registered only once at a time. A second registration under a key
                // still present in registries throws.
                arg as DisposableEffectScope
                val holder = first as SaveableStateHolder
                if (holder.registries.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                // Any saved state for the key is dropped before the live registry is stored. After
                // this step the key is found only in registries.
                holder.savedStates.remove(second)
                val registries = holder.registries
                val registry = third as RegistryHolder
                registries.put(second, registry)
                // The result is the effect's dispose handle, carrying the registry, the holder and
                // the key.
                RegistryDisposeResult(registry, holder, second)
            }
            12 -> {
                val node = arg as DragAndDropNode
                // The flag is shared across every node visited in one pass.
                val accepted = first as kotlin.jvm.internal.Ref.BooleanRef
                val previous = accepted.element
                val didAccept = node.acceptTransfer(second as DragAndDropEvent)
                val owner = third as DragAndDropNode
                if (didAccept) {
                    (NodeHelpers.requireOwner(owner).dragAndDropManager as androidx.compose.ui.platform.q1_2).b.add(node)
                }
                // The flag accumulates by OR. If the calls return false, true, false, the flag
                // ends true and stays true from the first acceptance.
                accepted.element = previous or didAccept
                // Always returning true lets the visit continue to every node.
                true
            }
            13 -> {
                // Looks for the first DragAndDropTarget that both accepted the transfer and
                // contains the event position. It stores that target in the first ObjectRef and
                // stops the traversal there.
                val traversable = arg as TraversableNode
                if (traversable is DragAndDropTarget) {
                    if ((NodeHelpers.requireOwner(second as DragAndDropNode).dragAndDropManager as androidx.compose.ui.platform.q1_2).b
                            .contains(traversable)
                    ) {
                        val event = third as DragAndDropEvent
                        // The hit test uses the raw x and y of the event's motion event.
                        if (HitTests.containsPosition(
                                traversable,
                                Offset(event.motionEvent.x, event.motionEvent.y),
                            )
                        ) {
                            (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = traversable
                            return TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
                        }
                    }
                }
                TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
            14 -> {
                // onError dispatches on mode 14.
                onError(arg as Throwable?)
                Unit
            }
            15 -> {
                // Yields null when the entry has no NavDestination or when the navigator returns
                // null. It yields the same entry when the navigator keeps the destination, and a
                // new entry otherwise.
                val entry = arg as NavBackStackEntry
                // The safe cast turns a destination of any other type into null, which skips
                // navigation.
                val destination = entry.destination as? NavDestination
                var result: Any? = null
                if (destination != null) {
                    val navigator = first as Navigator<NavDestination>
                    val arguments: Bundle = entry.arguments()
                    val navOptions = second as NavOptions?
                    Checks.verify(third)
                    val newDestination = navigator.navigate(destination, arguments, navOptions)
                    if (newDestination != null) {
                        if (newDestination == destination) {
                            result = entry
                        } else {
                            val state = navigator.state()
                            // Default arguments of the new destination are merged into the entry's
                            // arguments. A null result from addInDefaultArgs throws here.
                            val newArguments: Bundle = newDestination.addInDefaultArgs(entry.arguments())!!
                            val controller = state.controller
                            result = k1_2.j(
                                controller.context,
                                newDestination,
                                newArguments,
                                controller.hostLifecycleState(),
                                controller.viewModelStoreProvider,
                            )
                        }
                    }
                }
                result
            }
            16 -> {
                // Nothing happens for a null argument.
                if ((arg as androidx.lifecycle.a0_2?) != null) {
                    val navigator = first as FragmentNavigator
                    val tags = navigator.entryTags() as Iterable<*>
                    val fragment = second as Fragment
                    // An observer is attached only for fragments whose tag is not among the
                    // navigator's entry tags.
                    if (!CollectionUtils.contains(tags, fragment.tag)) {
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        // b() is compared against CREATED, so the observer is added only when that
                        // state is at least CREATED.
                        if (lifecycle.b().compareTo(Lifecycle.State.CREATED) >= 0) {
                            val entry = third as NavBackStackEntry
                            lifecycle.a(navigator.observerFactory.invoke(entry) as LifecycleObserver)
                        }
                    }
                }
                Unit
            }
            17 -> {
                // The whole case is delegated to c_2.g, and its result is returned unchanged.
                val scope = arg as AnimatedContentTransitionScope<*>
                androidx.appcompat.app.c_2.g(
                    first as androidx.appcompat.app.c_2,
                    scope,
                    second as (AnimatedContentTransitionScope<*>) -> Any?,
                    third as (AnimatedContentTransitionScope<*>) -> Any?,
                )
            }
            // Each painter state goes to one captured callback: first for loading, second for
            // success and third for error.
            18 -> {
                // AsyncImagePainter.State.Empty triggers no callback, and a null callback is
                // skipped.
                when (val state = arg as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> (first as ((Any?) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Success -> (second as ((Any?) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Error -> (third as ((Any?) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Empty -> {}
                }
                Unit
            }
            19 -> {
                // Swaps the painter inside loading and error states for a captured one. A null
                // replacement keeps the original state, and success or empty states pass through
                // unchanged.
                var state = arg as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    val painter = first as Painter?
                    if (painter != null) {
                        state = AsyncImagePainter.State.Loading(painter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // A NullRequestDataException error takes the painter from second. Every other
                    // error takes it from third.
                    if (result.throwable is NullRequestDataException) {
                        val painter = second as Painter?
                        if (painter != null) {
                            state = AsyncImagePainter.State.Error(painter, result)
                        }
                    } else {
                        val painter = third as Painter?
                        if (painter != null) {
                            state = AsyncImagePainter.State.Error(painter, result)
                        }
                    }
                }
                state
            }
            20 -> {
                // onError dispatches on mode 20 and removes a pre-draw listener.
                onError(arg as Throwable?)
                Unit
            }
            // Compares arg with the annotation class in first and the expected values in third.
            21 -> matchesAnnotation(arg)
            22 -> {
                // Modes 22 and 23 both route through onError. Mode 22 builds a mode-23 instance to
                // do the delivery.
                onError(arg as Throwable?)
                Unit
            }
            23 -> {
                onError(arg as Throwable?)
                Unit
            }
            24 -> {
                // The choice, the callback in second and the callback in third are handed to a
                // ChoiceTask launched on the scope in first.
                val choice = arg as Choice
                CoroutineBuilders.launch(
                    first as CoroutineScope,
                    null,
                    0,
                    ChoiceTask(second as (Any?) -> Unit, choice, third as () -> Unit, null),
                    3,
                )
                Unit
            }
            else -> {
                // Builds one EffectItemModel per effect and adds each to the controller in list
                // order.
                val controller = arg as EpoxyController
                val effects = first as List<*>
                // The models are built from the normalized items. The click listener, by contrast,
                // captures the original effects list.
                val items = CollectionUtils.normalized(effects as Iterable<*>) as Iterable<*>
                val selectedStyleId = second as String?
                val activity = third as RestyleActivity
                for (effect in items as Iterable<Effect>) {
                    val model = EffectItemModel()
                    var title = ""
                    model.thumbnailUrl = ""
                    // The model id is the effect's styleId.
                    model.id(effect.styleId)
                    var thumbnailUrl = effect.thumbnailUrl
                    // A null thumbnail URL or a null name becomes an empty string.
                    if (thumbnailUrl == null) {
                        thumbnailUrl = ""
                    }
                    // onMutation precedes every property write. All writes happen before
                    // addInternal, so each model is complete when it is added.
                    model.onMutation()
                    model.thumbnailUrl = thumbnailUrl
                    val name = effect.name
                    if (name != null) {
                        title = name
                    }
                    model.onMutation()
                    model.name = title
                    // An effect counts as selected when its styleId equals selectedStyleId. A null
                    // selectedStyleId therefore matches an effect whose styleId is null.
                    val selected = effect.styleId == selectedStyleId
                    model.onMutation()
                    model.selected = selected
                    // Each model gets a listener built from the whole list and the activity.
                    val listener = ClickLambda(16, effects, activity)
                    model.onMutation()
                    model.clickListener = f1_2(listener)
                    controller.addInternal(model)
                    // addInternal runs before addWithDebugValidation for each model.
                    model.addWithDebugValidation(controller)
                }
                Unit
            }
        }
    }

    /**
     * Shared by modes 2 and 10. Mode 2 scrolls immediately, and any other mode launches a settle
     * on a swipeable state.
     */
    fun scrollBy(delta: Float) {
        when (mode) {
            2 -> {
                // The sign is positive when reverseDirection is set and negative otherwise. The
                // consumed amount is multiplied back by the same sign, so it is compared in
                // delta's own direction.
                val sign = if ((first as ScrollingLogic).reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val consumed = (second as ScrollScope).scrollBy(scaled) * sign
                // Example without reversal: a delta of 10 scrolls by -10. If only -4 is consumed,
                // consumed becomes 4, and since 4 < 10 the job is cancelled. Full consumption
                // gives 10, and the job is left running.
                if (abs(consumed) < abs(delta)) {
                    val job = third as Job
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val exception = CancellationException(message)
                    exception.initCause(null)
                    job.cancel(exception)
                }
            }
            else -> {
                val state = second as SwipeableState
                // third runs through SettleCompletion when the launched settle completes.
                CoroutineBuilders.launch(first as CoroutineScope, null, 0, SettleLambda(state, delta, null), 3)
                    .invokeOnCompletion(SettleCompletion(state, third as () -> Unit, 1))
            }
        }
    }

    /**
     * Modes 14, 20 and 22 each have a branch. Any other mode, reached as mode 23, delivers one
     * undelivered element.
     */
    fun onError(cause: Throwable?) {
        when (mode) {
            14 -> {
                (first as (Throwable?) -> Unit).invoke(cause)
                val actor = second as SimpleActor
                (actor.messageQueue as Channel).close(cause)
                // Hand every element still queued to the undelivered-element handler.
                do {
                    // A FailedResult is mapped to null, and a null element ends the loop. Every
                    // other element is passed, together with the cause, to the handler in third.
                    var element: Any? = (actor.messageQueue as Channel).tryReceive()
                    if (element is FailedResult) {
                        element = null
                    }
                    val handled = if (element == null) {
                        null
                    } else {
                        (third as (Any?, Throwable?) -> Unit).invoke(element, cause)
                        Unit
                    }
                } while (handled != null)
            }
            20 -> {
                val resolver = first as ViewSizeResolver<View>
                val observer = second as ViewTreeObserver
                val listener = third as ViewTreeObserver.OnPreDrawListener
                // Removing a listener through an observer that is no longer alive would throw. In
                // that case the listener is removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (resolver as RealViewSizeResolver).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            22 -> {
                // An element equal to the closed marker is skipped. Any other element is delivered
                // by a mode-23 instance that receives the handler, the element and the context.
                if (first !== ChannelMarkers.closedMarker) {
                    val onUndeliveredElement = (second as BufferedChannel).onUndeliveredElement
                    Checks.verify(third)
                    MultiModeLambda(onUndeliveredElement, first, third, 23).onError(cause)
                }
            }
            else -> {
                val onUndeliveredElement = first as (Any?) -> Unit
                val context = third as CoroutineContext
                // A non-null result from d_2.H is reported to the coroutine context's exception
                // handling. A null result reports nothing.
                val exception = com.bumptech.glide.d_2.H(onUndeliveredElement, second, null)
                if (exception != null) {
                    CoroutineBuilders.handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * Places the child at offsets resolved during placement, using the measure scope captured with
     * each mode.
     */
    fun drawContent(scope: Placeable.PlacementScope) {
        when (mode) {
            3 -> {
                val node = first as OffsetPxNode
                // The offset lambda runs against the measure scope at placement time. An IntOffset
                // packs x in its high 32 bits and y in its low 32 bits, so a packed
                // 0x0000000A00000014 places the child at x 10, y 20.
                val packedValue = (node.offset.invoke(second as MeasureScope) as IntOffset).packedValue
                // With rtlAware set, the relative placement mirrors x in right-to-left layouts.
                // Otherwise x is used as given.
                if (node.rtlAware) {
                    scope.placeRelativeWithLayer(
                        third as Placeable,
                        (packedValue shr 32).toInt(),
                        (packedValue and 0xffffffffL).toInt(),
                    )
                } else {
                    scope.placeWithLayerDefault(
                        third as Placeable,
                        (packedValue shr 32).toInt(),
                        (packedValue and 0xffffffffL).toInt(),
                        null,
                        12,
                    )
                }
            }
            4 -> {
                val node = first as OffsetNode
                if (node.rtlAware) {
                    val placeable = second as Placeable
                    val density: Density = third as MeasureScope
                    // node.x and node.y are rounded to whole pixels with the captured density
                    // before placement.
                    scope.placeRelative(placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    val placeable = second as Placeable
                    val density: Density = third as MeasureScope
                    scope.place(placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
            }
            5 -> {
                val placeable = first as Placeable
                val measureScope = second as MeasureScope
                val node = third as PaddingValuesNode
                // The left padding is resolved for the current layout direction, so start or end
                // padding lands on the correct side. The child is then placed at that left and top
                // inset.
                scope.place(
                    placeable,
                    measureScope.roundToPx(node.paddingValues.calculateLeftPadding(measureScope.layoutDirection)),
                    measureScope.roundToPx(node.paddingValues.calculateTopPadding()),
                )
            }
            else ->
                (first as RowColumnMeasurePolicy).placeHelper(
                    scope,
                    second as RowColumnMeasureResult,
                    0,
                    (third as MeasureScope).layoutDirection,
                )
        }
    }

    /**
     * Matches when arg is an annotation of the class in first and every method in second returns
     * the value stored in third under its name. An empty method list makes the class check decide
     * alone.
     */
    fun matchesAnnotation(other: Any?): Boolean {
        val annotation = other as? Annotation
        return annotation?.annotationClass?.java == first &&
            (second as List<Method>).all { method ->
                val expected = (third as Map<*, *>)[method.name]
                // Each attribute is read by reflection, invoking the method on arg.
                val actual = method.invoke(other)
                // Array values are compared by content, everything else by equality.
                when (expected) {
                    is BooleanArray -> expected.contentEquals(actual as BooleanArray)
                    is CharArray -> expected.contentEquals(actual as CharArray)
                    is ByteArray -> expected.contentEquals(actual as ByteArray)
                    is ShortArray -> expected.contentEquals(actual as ShortArray)
                    is IntArray -> expected.contentEquals(actual as IntArray)
                    is FloatArray -> expected.contentEquals(actual as FloatArray)
                    is LongArray -> expected.contentEquals(actual as LongArray)
                    is DoubleArray -> expected.contentEquals(actual as DoubleArray)
                    is Array<*> -> expected.contentEquals(actual as Array<*>)
                    else -> expected == actual
                }
            }
    }
}
