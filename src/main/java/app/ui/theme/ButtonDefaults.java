/*
 * Gives buttons a theme that follows their enabled state: ToggleButton wraps its content in
 * MaterialTheme with one of two colour schemes, which are built once from ThemeColors, plus small
 * rounded shapes and AppTypography.typography. It takes part in Compose recomposition through a
 * restart group and change flags.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function2;

import graphics.StandardColors;

import material.ColorScheme;
import material.ColorSchemeKt;
import material.MaterialThemeKt;
import material.Shapes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import shape.RoundedCornerShapes;

public abstract class ButtonDefaults {
    public static final ColorScheme enabledButtonColors;
    public static final ColorScheme disabledButtonColors;

    static {
        long primary = ThemeColors.primary;
        long white = StandardColors.white;
        long secondary = ThemeColors.secondary;
        enabledButtonColors = ColorSchemeKt.lightColorScheme(primary, white, white, secondary, white, secondary, -122884);
        long black = StandardColors.black;
        disabledButtonColors = ColorSchemeKt.lightColorScheme(primary, white, black, white, black, white, -122884);
    }

    public static final void ToggleButton(boolean enabled, Function2 content, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1037241873);
        // Change flags: the body is skipped when neither argument changed.
        int dirty;
        if (($changed & 0xe) == 0) {
            // Bits 0xe carry enabled's change state and 0x70 carry content's; when the caller left
            // them empty, the composer is asked and records 4 or 32 for changed, 2 or 16 for
            // unchanged.
            dirty = (composerImpl.changed(enabled) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= composerImpl.changed(content) ? 32 : 16;
        }
        // Both unchanged gives 2 | 16 = 18, so the body is skipped only in that case and only
        // while the composer allows skipping.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // (dirty << 6) & 0x1c00 moves content's change bits from 0x70 to 0x1c00, the slot of
            // MaterialTheme's fourth argument.
            MaterialThemeKt.MaterialTheme(enabled ? enabledButtonColors : disabledButtonColors, new Shapes(RoundedCornerShapes.of(4), RoundedCornerShapes.of(4), RoundedCornerShapes.of(0), 17), AppTypography.typography, content, composerImpl, (dirty << 6) & 0x1c00 | 0x180, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ToggleButtonRestart holds the same arguments so this call can be repeated; a null
            // scope leaves nothing to register.
            scope.updateScope(new ToggleButtonRestart(enabled, content, $changed));
        }
    }
}
