// Compose material's SnackbarHost fade-in/fade-out-with-scale pieces (file-private there) under the
// tree's names: the item list state, the opacity and scale animation steps, the animation-finished
// action and the item's semantics.
package material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** FadeInFadeOutState: the key shown now, the items on screen (by key) and the scope to recompose. */
class VisibilityState {
    @JvmField var current: Any? = null
    @JvmField val items: MutableList<Any?> = mutableListOf()
    @JvmField var scope: RecomposeScope? = null
}

/** Kind 3: once an item's animation ends, an item no longer current leaves the list. */
class StateAction(val kind: Int, val key: Any?, val state: VisibilityState) : () -> Unit {
    override fun invoke() {
        if (key != state.current) {
            state.items.remove(key)
            state.scope?.invalidate()
        }
    }
}

/** Animates the opacity to 1 when visible, else 0, then runs onFinished. */
class AlphaAnimation(val alpha: Animatable<Float, AnimationVector1D>, val visible: Boolean, val spec: AnimationSpec<Float>,
        val onFinished: () -> Unit, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alpha.animateTo(if (visible) 1f else 0f, spec)
        onFinished()
    }
}

/** Animates the scale to 1 when visible, else 0.8. */
class ScaleAnimation(val scale: Animatable<Float, AnimationVector1D>, val visible: Boolean, val spec: AnimationSpec<Float>,
        continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scale.animateTo(if (visible) 1f else 0.8f, spec)
    }
}

/** Kind 0: the item is a polite live region. */
class SemanticsBlock(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
