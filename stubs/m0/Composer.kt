// Compose runtime (androidx.compose.runtime) under the shrunk names the decompiled composables use:
// the Composer's shortened members hand on to the real methods.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package m0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/** Composer.Empty, the value of an unwritten slot. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}

/** updateChangedFlags: the change flags a restart passes on. */
object t_2 {
    @JvmStatic fun n(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** DisposableEffect(key, effect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.call { androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
}

/** The updater handed to a layout node's modifier materializer (SkippableUpdater). */
class m2_2(@JvmField val a: Composer)

fun Composer.U(key: Int) = startReplaceableGroup(key)
/** end(isNode): a node when true, a replaceable group otherwise. */
fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.B(): Boolean = skipping
fun Composer.P() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
val Composer.a: Applier<*> get() = applier
fun Composer.X() = startReusableNode()
fun <T> Composer.o(factory: () -> T) = createNode(factory)
fun Composer.j0() = useNode()
fun Composer.K(): Any? = rememberedValue()
fun Composer.g0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)
fun Composer.V(key: Int): Composer = startRestartGroup(key)
fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
/** The restart block of an ended restart group: set once, handed to updateScope. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    @Suppress("UNCHECKED_CAST") set(value) = updateScope(value as (Composer, Int) -> Unit)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.R() = startDefaults()
fun Composer.A(): Boolean = defaultsInvalid
fun Composer.u() = endDefaults()
/** Runs a composable block on this composer passed by hand and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
