// Compose animation-core names as the merged lazy-layout code uses them (float animations).
package animation

import androidx.compose.animation.core.AnimationVector1D

typealias Animatable = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
typealias TweenSpec = androidx.compose.animation.core.TweenSpec<Float>

object Animatables {
    @JvmStatic fun Animatable(initialValue: Float): Animatable = androidx.compose.animation.core.Animatable(initialValue)
}

object Easings {
    @JvmField val LinearEasing = androidx.compose.animation.core.LinearEasing
    @JvmField val LinearOutSlowInEasing = androidx.compose.animation.core.LinearOutSlowInEasing
}
