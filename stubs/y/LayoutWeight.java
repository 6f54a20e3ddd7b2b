// Compose foundation-layout's RowScope weight element (its class is internal to the library).
package y;

import androidx.compose.ui.Modifier;

public final class LayoutWeight {
    public static Modifier of(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
