// Compose animation-core members under shrunk names; d1_2 and n1_2 grouped lambdas.
package t

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import m0.call

/** A lambda the shrinker grouped here; kind 5 draws behind content with the block it holds. */
class d1_2(val kind: Int, val block: Function1<*, *>) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) { (block as (Any?) -> Any?)(scope) }
}

/** A grouped DisposableEffect result (kind 6: the system bars' effect) that leaves the bars as they are set. */
class n1_2(val target: Any?, val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}

// e_2: p = rememberInfiniteTransition(label), o = infiniteRepeatable(animation, repeat mode index,
// start offset, mask), g = animateFloat from 0 to target, q = spring (mask bit 0 = default damping,
// bit 2 = no visibility threshold); b0_2.c LinearEasing; AnimationVector2D's a/b = v1/v2; q1_2 a
// TwoWayConverter.
object e_2 {
    @JvmStatic
    fun p(label: String, composer: androidx.compose.runtime.Composer): androidx.compose.animation.core.InfiniteTransition =
        composer.call { androidx.compose.animation.core.rememberInfiniteTransition(label) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<*>, repeatMode: Int, startOffset: Long, mask: Int) =
        androidx.compose.animation.core.infiniteRepeatable(
            animation as androidx.compose.animation.core.DurationBasedAnimationSpec<Float>,
            if (mask and 2 != 0) androidx.compose.animation.core.RepeatMode.Restart else androidx.compose.animation.core.RepeatMode.values()[repeatMode],
            if (mask and 4 != 0) androidx.compose.animation.core.StartOffset(0) else androidx.compose.animation.core.StartOffset(startOffset.toInt())
        )

    /**
     * The start is fixed at 0 here, while InfiniteTransition.animateFloat takes the initial value
     * as an argument.
     */
    @JvmStatic
    fun g(transition: androidx.compose.animation.core.InfiniteTransition, target: Float,
          spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, label: String, composer: androidx.compose.runtime.Composer) =
        composer.call { transition.animateFloat(0f, target, spec, label) }

    @JvmStatic
    fun q(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): androidx.compose.animation.core.SpringSpec<Any?> =
        androidx.compose.animation.core.spring(if (mask and 1 != 0) 1f else dampingRatio,
            visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold)
}

/** An animated value's state (InfiniteTransition's animateFloat result): d is the state itself. */
val <T> androidx.compose.runtime.State<T>.d: androidx.compose.runtime.State<T> get() = this

object b0_2 {
    @JvmField val c: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

val androidx.compose.animation.core.AnimationVector2D.a: Float get() = v1
val androidx.compose.animation.core.AnimationVector2D.b: Float get() = v2

@Suppress("UNCHECKED_CAST")
fun q1_2(toVector: Function1<*, *>, fromVector: Function1<*, *>) =
    androidx.compose.animation.core.TwoWayConverter(toVector as (Any?) -> androidx.compose.animation.core.AnimationVector4D,
        fromVector as (androidx.compose.animation.core.AnimationVector4D) -> Any?)
