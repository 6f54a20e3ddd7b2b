// Compose runtime names as the merged animation code uses them: the composer, a state, the
// never-equal policy and the empty-slot marker.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.neverEqualPolicy

typealias SlotComposer = Composer
typealias SlotComposerImpl = Composer
typealias MutableValueState = MutableState<Any?>

object NeverEqualPolicy {
    @JvmField val INSTANCE = neverEqualPolicy<Any?>()
}

object SlotDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
}

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
