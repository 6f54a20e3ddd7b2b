// Members that MultiModeLambda calls by the names and forms of the shrunk code, handed on to the
// libraries' own members.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lambda

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.AnchoredDraggableState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InterestedNodes
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.NavigatorStates
import com.airbnb.epoxy.EpoxyAccess
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import navigation.NavControllerState

internal fun GraphicsLayerScope.setAlpha(value: Float) { alpha = value }
internal fun GraphicsLayerScope.setScaleX(value: Float) { scaleX = value }
internal fun GraphicsLayerScope.setScaleY(value: Float) { scaleY = value }
internal fun GraphicsLayerScope.setTransformOrigin(origin: Any) { transformOrigin = graphics.TransformOrigin(origin) }

internal fun LazyLayoutItemProvider.b(): Int = itemCount

internal val DrawerState.swipeableState: AnchoredDraggableState<*> get() = anchoredDraggableState
internal val AnchoredDraggableState<*>.currentValueState: State<Any?> get() = derivedStateOf { currentValue }
internal fun <T> SemanticsPropertyKey<T>.setValue(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

internal val q1_2.b: InterestedNodes get() = InterestedNodes(this)
internal fun DragAndDropNode.acceptTransfer(event: DragAndDropEvent) = acceptDragAndDropTransfer(event)
internal val DragAndDropEvent.motionEvent get() = dragEvent

/**
 * An entry without arguments gives an empty Bundle here, whereas Navigation's
 * NavBackStackEntry.arguments is null then.
 */
internal fun NavBackStackEntry.arguments(): Bundle = arguments ?: Bundle()
/**
 * Always passes null navigator extras on to Navigation's four-argument navigate.
 */
internal fun Navigator<NavDestination>.navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?) =
    navigate(destination, args, navOptions, null)
internal fun Navigator<*>.state(): NavigatorState = NavigatorStates.of(this)
internal val NavigatorState.controller get() = NavControllerState(this)

internal fun Lifecycle.b() = currentState
internal fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

internal fun EpoxyController.addInternal(model: EpoxyModel<*>) = EpoxyAccess.addInternal(this, model)
internal fun EpoxyModel<*>.onMutation() = EpoxyAccess.onMutation(this)
internal fun EpoxyModel<*>.addWithDebugValidation(controller: EpoxyController) = EpoxyAccess.addWithDebugValidation(this, controller)

// PlacementScope's and Density's member extensions in the call form the merged code uses.
/** placeWithLayer in its compiled default-argument form: mask 12 leaves zIndex and the layer block at their defaults. */
internal fun PlacementScope.placeWithLayerDefault(placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) =
    placeable.placeWithLayer(x, y)
internal fun PlacementScope.placeRelativeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeRelativeWithLayer(x, y)
internal fun PlacementScope.placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)
internal fun PlacementScope.place(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
internal fun Density.roundToPx(value: Dp) = value.roundToPx()
