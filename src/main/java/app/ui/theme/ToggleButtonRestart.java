/*
 * A rerunnable call of ButtonDefaults.ToggleButton: the constructor captures enabled, content and
 * changed, and each invoke replays them with the composer it is given.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns ToggleButton with its arguments when its scope recomposes. */
final class ToggleButtonRestart implements Function2<Composer, Integer, Unit> {
    private final boolean enabled;
    private final Function2 content;
    private final int changed;

    ToggleButtonRestart(boolean enabled, Function2 content, int changed) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing 1 into changed marks this rerun as forced before updateChangedFlags adjusts the
        // bits.
        ButtonDefaults.ToggleButton(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
