// Compose runtime-saveable's state holder internals (private in the library): the saved states
// and registries by key, and the handle that takes a key's registry out again on dispose.
package saveable

import androidx.compose.runtime.DisposableEffectResult

class SaveableStateHolder {
    val savedStates = mutableMapOf<Any?, Any?>()
    val registries = mutableMapOf<Any?, RegistryHolder>()
}

class RegistryHolder(val key: Any?)

class RegistryDisposeResult(val registry: RegistryHolder, val holder: SaveableStateHolder, val key: Any?) : DisposableEffectResult {
    override fun dispose() {
        holder.registries.remove(key)
    }
}
