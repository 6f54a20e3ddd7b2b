// Shrunk class holding Compose ui's stringResource (K) and the resource Font(id, weight) (c).
package com.bumptech.glide;

import androidx.compose.runtime.Composer;

public final class f_2 {
    public static font.Font c(int id, font.FontWeight weight) {
        return font.Font.of(id, weight);
    }

    public static String K(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
}
