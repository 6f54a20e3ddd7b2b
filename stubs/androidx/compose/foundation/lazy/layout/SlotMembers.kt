// Shrunk member names that the merged lazy-layout code (w_2) calls on Compose's own types: end(isNode)
// closes a node or a replaceable group; an animation state's valueState is itself as a state; the
// item reuse policy is Compose's own (file-private there, reached through LazyLayoutBridge).
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

val AnimationState<Float, AnimationVector1D>.valueState: State<Float> get() = this

internal fun LazyLayoutItemReusePolicy(factory: LazyLayoutItemContentFactory): SubcomposeSlotReusePolicy = LazyLayoutBridge.reusePolicy(factory)
