/*
 * Draws the Super Erase settings screen as a composable held in a plain object. Because it is a
 * (Composer, Int) -> Unit, it can be invoked wherever that function shape is expected. invoke lays
 * out a header row above the switch row and passes the state and change callback unchanged to
 * SuperEraseContent.
 */
package h0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import m0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.SuperEraseContent
import app.remove.setting.SettingLabelOrBackIcon
import app.remove.setting.SuperEraseState

/** The Super Erase screen's content: back and label, then the Super Erase switch row (SuperEraseContent's row). */
class SuperEraseScreenContent(val onExit: () -> Unit, val uiState: SuperEraseState, val onCheckedChange: (Boolean) -> Unit, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Column {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The clickable comes before the padding, so the padded area around the back icon
                // is also part of the tap target that calls onExit.
                Column(Modifier.clickable(onClick = onExit).padding(8.dp)) { SettingLabelOrBackIcon.BackIcon() }
                SettingLabelOrBackIcon.Label()
            }
            // The Boolean callback is cast to SuperEraseContent's (Any?) -> Any? parameter type.
            // The row is then invoked with this column's scope, the current composer and 0 as the
            // changed flags.
            @Suppress("UNCHECKED_CAST")
            SuperEraseContent(uiState, onCheckedChange as (Any?) -> Any?).invoke(this, currentComposer, 0)
        }
    }
}
