// Compose runtime's LaunchedEffect with the composer passed by hand, as the merged lazy-layout code
// calls it.
package runtime

import m0.call

/** The runtime's effect helpers: LaunchedEffect. */
object Effects {
    /** LaunchedEffect(key, block) with the composer passed by hand. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: Any, composer: androidx.compose.runtime.Composer) =
        composer.call { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}
