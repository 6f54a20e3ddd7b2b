/*
 * A Compose restart lambda that calls ComposeScreens.showMessage again with the stored message.
 */
package t

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.premium.ComposeScreens

/** Restart of ComposeScreens.showMessage with its message. */
class ShowMessageRestart(val message: String, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Setting bit 1 through updateChangedFlags makes the restarted call recompose instead of
     * skipping.
     */
    override fun invoke(composer: Composer, p: Int) = ComposeScreens.showMessage(updateChangedFlags(changed or 1), composer, message)
}
