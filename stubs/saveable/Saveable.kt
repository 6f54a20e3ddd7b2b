// Compose runtime-saveable's state holder internals (private in the library): the saved states
// and registries by key, and the handle that takes a key's registry out again on dispose. It is the
// holder type the lazy-layout item factory takes too; its provider shows the content as it is.
package saveable

import androidx.compose.runtime.DisposableEffectResult

class SaveableStateHolder : androidx.compose.runtime.saveable.SaveableStateHolder {
    val savedStates = mutableMapOf<Any?, Any?>()
    val registries = mutableMapOf<Any?, RegistryHolder>()

    @androidx.compose.runtime.Composable
    override fun SaveableStateProvider(key: Any, content: @androidx.compose.runtime.Composable () -> Unit) = content()

    /**
     * Only the saved state goes; the library also stops the key's live registry from saving.
     */
    override fun removeState(key: Any) {
        savedStates.remove(key)
    }
}

class RegistryHolder(val key: Any?)

class RegistryDisposeResult(val registry: RegistryHolder, val holder: SaveableStateHolder, val key: Any?) : DisposableEffectResult {
    override fun dispose() {
        holder.registries.remove(key)
    }
}
