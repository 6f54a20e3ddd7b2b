// Compose foundation's LazyLayout and LazyLayoutPrefetcher composables (compiled form: composer and
// change flags handed on) under the shrunk name the merged lazy-layout code calls.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p_2 {
    public static void LazyLayout(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Function2 measurePolicy,
            Composer composer, int changed, int defaults) {
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, defaults);
    }

    public static void LazyLayoutPrefetcher(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory factory,
            SubcomposeLayoutState subcomposeState, Composer composer, int changed) {
        LazyLayoutPrefetcher_androidKt.LazyLayoutPrefetcher(prefetchState, factory, subcomposeState, composer, changed);
    }
}
