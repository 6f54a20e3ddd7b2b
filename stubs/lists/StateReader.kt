// A merged lambda class: kind 1 calls the function a state holds (LazyLayout's current item provider).
package lists

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
class StateReader(val state: State<*>, val kind: Int) : () -> LazyLayoutItemProvider {
    override fun invoke(): LazyLayoutItemProvider = (state.value as () -> LazyLayoutItemProvider).invoke()
}
