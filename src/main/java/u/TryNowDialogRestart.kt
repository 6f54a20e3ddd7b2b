/*
 * A Compose restart lambda that calls AbstractEncoder.TryNowDialog again with the stored
 * callbacks.
 */
package u

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.remove.util.AbstractEncoder

/** Kind 7: recomposes AbstractEncoder.TryNowDialog with the same callbacks. */
class TryNowDialogRestart(val onTryNowClick: Function0<*>, val onDismissRequest: Function0<*>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * changed or 1 forces the restarted call to recompose instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) =
        AbstractEncoder.TryNowDialog(onTryNowClick, onDismissRequest, composer, updateChangedFlags(changed or 1))
}
