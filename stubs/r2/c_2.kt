// Outlined Compose layout-node steps under a shrunk name: p writes the composite key hash, u/q run a
// node's modifier materializer and open its content group, v closes four groups (true = a node).
package r2

import androidx.compose.runtime.Composer
import m0.m2_2

object c_2 {
    @JvmStatic
    fun <T> p(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }

    @JvmStatic
    fun u(composer: Composer, content: Function3<m2_2, Composer, Int, Unit>, composer2: Composer, changed: Int, key: Int) {
        content.invoke(m2_2(composer), composer2, changed)
        composer2.startReplaceableGroup(key)
    }

    @JvmStatic
    fun q(changed: Int, content: Function3<m2_2, Composer, Int, Unit>, updater: m2_2, composer: Composer, key: Int) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun v(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        end(composer, a); end(composer, b); end(composer, c); end(composer, d)
    }

    /** Ends a node when isNode, a replaceable group otherwise. */
    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceableGroup()
}
