// Builds Compose foundation's file-private LazyLayoutItemReusePolicy (same package) for the merged
// LazyLayout body (LazyLayoutSlotContent kind 0).
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public final class LazyLayoutBridge {
    public static SubcomposeSlotReusePolicy reusePolicy(LazyLayoutItemContentFactory factory) {
        return new LazyLayoutItemReusePolicy(factory);
    }
}
