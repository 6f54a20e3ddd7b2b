// Compose ui's painterResource with the composer passed by hand, for d_2.M0 (Kotlin source can't
// call a composable without a composable context).
package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

final class ComposeResources {
    static Painter painterResource(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
