// Compose runtime (androidx.compose.runtime) pieces under the shrunk names the compiled-form
// composables use: DisposableEffect, the modifier materializer's updater and a restart group's
// restart block.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package m0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** DisposableEffect(key, effect) with the composer passed by hand. */
object t_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.call { androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
}

/** The updater handed to a layout node's modifier materializer (SkippableUpdater). */
class m2_2(@JvmField val a: Composer)

/** The restart block of an ended restart group: set once, handed to updateScope. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    @Suppress("UNCHECKED_CAST") set(value) = updateScope(value as (Composer, Int) -> Unit)
/** Runs a composable block on this composer passed by hand and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
