// Shrunk class holding Compose ui's painterResource (M0), as the decompiled composables call it.
package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class d_2 {
    public static Painter M0(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
