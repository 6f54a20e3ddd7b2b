// Compose runtime names as the merged lazy-layout code uses them: the composer, its empty-slot
// marker, states, appliers, updateChangedFlags and LaunchedEffect with the composer passed by hand.
package runtime

import m0.call

typealias Composer = androidx.compose.runtime.Composer

/** The runtime's effect helpers: updateChangedFlags, LaunchedEffect. */
object Effects {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** LaunchedEffect(key, block) with the composer passed by hand. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: Any, composer: androidx.compose.runtime.Composer) =
        composer.call { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}

typealias ComposerImpl = androidx.compose.runtime.Composer
typealias Applier<N> = androidx.compose.runtime.Applier<N>
typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias SnapshotMutableIntState = androidx.compose.runtime.MutableIntState

object ComposerCompanion {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
