// The item reuse policy that the merged lazy-layout code (LazyLayoutSlotContent) uses: Compose's own (file-private there,
// reached through LazyLayoutBridge).
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

internal fun LazyLayoutItemReusePolicy(factory: LazyLayoutItemContentFactory): SubcomposeSlotReusePolicy = LazyLayoutBridge.reusePolicy(factory)
