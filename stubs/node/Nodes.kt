// Compose ui's node helpers under the tree's names.
package node

import androidx.compose.ui.node.requireOwner

internal typealias LayoutNodeDrawScope = androidx.compose.ui.node.LayoutNodeDrawScope

internal object NodeHelpers {
    @JvmStatic
    fun requireOwner(node: androidx.compose.ui.node.DelegatableNode) = node.requireOwner()
}

/** ComposeUiNode's constructor and setters (as t1.k_2). */
object NodeUpdaters {
    @JvmField val Constructor = t1.k_2.b
    @JvmField val SetMeasurePolicy = t1.k_2.f
    @JvmField val SetResolvedCompositionLocals = t1.k_2.e
    @JvmField val SetCompositeKeyHash = t1.k_2.i
}
