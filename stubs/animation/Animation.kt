// Compose animation-core names as the merged lazy-layout code uses them (float animations).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object Animatables {
    @JvmStatic fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = androidx.compose.animation.core.Animatable(initialValue)
}

object Easings {
    @JvmField val LinearEasing = androidx.compose.animation.core.LinearEasing
    @JvmField val LinearOutSlowInEasing = androidx.compose.animation.core.LinearOutSlowInEasing
}
