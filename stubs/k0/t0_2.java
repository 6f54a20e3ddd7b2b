// Compose material3's LocalColorScheme under its shrunk name.
package k0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class t0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
}
