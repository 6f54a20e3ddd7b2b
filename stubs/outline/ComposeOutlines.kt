// The outlined layout-node steps (r2.c_2) under the tree's other names.
package outline

import androidx.compose.runtime.Composer
import m0.m2_2

object ComposeOutlines {
    @JvmStatic fun <T> applyKeyHash(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = r2.c_2.p(key, composer, value, block)

    @JvmStatic fun materialize(composer: Composer, content: Function3<m2_2, Composer, Int, Unit>, composer2: Composer, changed: Int, key: Int) =
        r2.c_2.u(composer, content, composer2, changed, key)

    @JvmStatic fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = r2.c_2.v(composer, a, b, c, d)
}
