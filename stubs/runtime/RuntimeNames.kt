// Compose runtime names as the merged lazy-layout code uses them: the composer's empty-slot marker,
// updateChangedFlags and LaunchedEffect with the composer passed by hand.
package runtime

import m0.call

/** The runtime's effect helpers: updateChangedFlags, LaunchedEffect. */
object Effects {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** LaunchedEffect(key, block) with the composer passed by hand. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: Any, composer: androidx.compose.runtime.Composer) =
        composer.call { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}

object ComposerCompanion {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
