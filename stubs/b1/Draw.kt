// Compose ui's CacheDrawScope with its DrawResult (g_2, block in a) under shrunk names: setting
// a cache scope's b to a result draws the result's block behind the content (onDrawBehind).
package b1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class g_2 {
    @JvmField var a: Any? = null
}

/**
 * Always reads null, unlike Compose's stored DrawResult.
 */
var CacheDrawScope.b: g_2?
    get() = null
    @Suppress("UNCHECKED_CAST") set(value) { onDrawBehind(value!!.a as DrawScope.() -> Unit) }
