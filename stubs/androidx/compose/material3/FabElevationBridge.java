// Reaches Compose material3's file-private FloatingActionButtonElevationAnimatable (same package)
// for the merged FAB elevation code (h0.m0_2): animates its elevation to that of an interaction.
package androidx.compose.material3;

import androidx.compose.foundation.interaction.Interaction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FabElevationBridge {
    public static Object animate(Object animatable, Interaction to, Continuation<? super Unit> continuation) {
        return ((FloatingActionButtonElevationAnimatable) animatable).animateElevation(to, continuation);
    }
}
