// Compose ui's SubcomposeLayout(state, modifier, measurePolicy) in its compiled form (composer and flags handed on).
package measure;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Subcompose {
    public static void SubcomposeLayout(androidx.compose.ui.layout.SubcomposeLayoutState state, Modifier modifier, Function2 measurePolicy,
            Composer composer, int changed, int defaults) {
        androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(state, modifier, measurePolicy, composer, changed, defaults);
    }
}
