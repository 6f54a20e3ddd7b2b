// Compose foundation's file-private NoIndication and IndicationModifier (same package), for the
// merged indication code (u.u1_2.a, u.n1_2).
package androidx.compose.foundation;

import androidx.compose.ui.draw.DrawModifier;

public final class IndicationBridge {
    public static Indication none() {
        return NoIndication.INSTANCE;
    }

    public static DrawModifier modifier(IndicationInstance instance) {
        return new IndicationModifier(instance);
    }
}
