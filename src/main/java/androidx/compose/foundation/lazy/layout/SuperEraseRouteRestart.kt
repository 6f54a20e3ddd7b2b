/*
 * Stores every argument of one SuperEraseRoute call and replays them with a new composer, passing
 * defaults on as given.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.premium.ComposeScreens
import app.remove.setting.SettingsViewModel

/** Restart of ComposeScreens.SuperEraseRoute (kind 13) with the arguments it last had. */
class SuperEraseRouteRestart(val onExit: () -> Unit, val modifier: Modifier?, val viewModel: SettingsViewModel?, val changed: Int, val defaults: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * Bit 0 is set on changed before updateChangedFlags, so Compose treats the repeated call as
     * forced.
     */
    override fun invoke(composer: Composer, p: Int) =
        ComposeScreens.SuperEraseRoute(onExit, modifier, viewModel, composer, updateChangedFlags(changed or 1), defaults)
}
