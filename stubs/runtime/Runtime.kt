// Compose runtime names as the merged animation code uses them: the never-equal policy and the
// empty-slot marker.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.neverEqualPolicy

object NeverEqualPolicy {
    @JvmField val INSTANCE = neverEqualPolicy<Any?>()
}

object SlotDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
}

