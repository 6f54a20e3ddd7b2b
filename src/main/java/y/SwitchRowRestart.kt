/*
 * A Compose restart lambda that calls ComposeScreens.SwitchRow again with its stored arguments.
 */
package y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.premium.ComposeScreens

/** Restart of ComposeScreens.SwitchRow with the arguments it last had. */
class SwitchRowRestart(val title: String, val checked: Boolean, val onCheckedChange: (Boolean) -> Unit, val modifier: Modifier?, val changed: Int, val defaults: Int) :
    (Composer, Int) -> Unit {
    /**
     * changed or 1 forces the restarted call to recompose, and defaults passes on which optional
     * arguments, such as a null modifier, were left at their defaults.
     */
    override fun invoke(composer: Composer, p: Int) =
        ComposeScreens.SwitchRow(title, checked, onCheckedChange, modifier, composer, updateChangedFlags(changed or 1), defaults)
}
