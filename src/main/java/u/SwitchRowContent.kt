/*
 * A composable lambda that lays out a full-width row with 16dp padding, the title first and the
 * switch at the end.
 */
package u

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import m0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The switch row's content: its title, then the switch. */
class SwitchRowContent(val kind: Int, val title: String, val onCheckedChange: (Boolean) -> Unit, val checked: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the switch leaves free, which pushes the
            // switch to the row's end.
            Text(title, Modifier.weight(1f))
            // checked is fixed when the lambda is built, so the switch shows a new state only in a
            // new instance.
            Switch(checked, onCheckedChange)
        }
    }
}
