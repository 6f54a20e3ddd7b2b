/*
 * Holds the app's colours as longs made by ColorKt.Color in a static initializer; ButtonDefaults
 * reads primary and secondary from here.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    public static final long primary;
    public static final long secondary;
    public static final long neutral;
    public static final long accent;
    public static final long muted;
    public static final long border;
    public static final long highlight;
    public static final long overlay;
    public static final long badgeBackground;
    public static final long textColor;
    public static final long buttonColor;

    // Palette entries without a field are still built but not kept.
    static {
        ColorKt.Color(4279050173L);
        primary = ColorKt.Color(4278211054L);
        ColorKt.Color(4282679800L);
        ColorKt.Color(4286556922L);
        ColorKt.Color(4292339198L);
        ColorKt.Color(4293653246L);
        secondary = ColorKt.Color(4280624696L);
        neutral = ColorKt.Color(4284243307L);
        ColorKt.Color(4287401372L);
        accent = ColorKt.Color(4289638070L);
        muted = ColorKt.Color(4292401371L);
        ColorKt.Color(4293585645L);
        border = ColorKt.Color(4294177780L);
        highlight = ColorKt.Color(4278235228L);
        ColorKt.Color(4292867306L);
        badgeBackground = ColorKt.Color(4294206518L);
        ColorKt.Color(4294766056L);
        ColorKt.Color(4278190080L);
        overlay = ColorKt.Color(4293016379L);
        // textColor and buttonColor alias secondary and primary, so changing either base colour
        // changes them too. They must stay after those assignments, because reading a static final
        // before it is set does not compile.
        textColor = secondary;
        buttonColor = primary;
    }
}
