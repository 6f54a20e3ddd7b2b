// Compose animation-core names as the merged animation code calls them: springs, the vector
// converters and the visibility thresholds.
package motion

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.visibilityThresholdMap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object VectorConvertersHolder {
    @JvmField val floatConverter = Float.VectorConverter
    @JvmField val sizeConverter = IntSize.VectorConverter
    @JvmField val offsetConverter = IntOffset.VectorConverter
}

object VisibilityThresholds {
    @JvmField val MAP = visibilityThresholdMap
}
