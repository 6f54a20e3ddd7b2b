package v

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import m0.call

/** Kind 14: the Try now dialog's card: Cancel dismisses, Try now runs [onTryNowClick]. */
class k0_2(val kind: Int, val onTryNowClick: Function0<*>, val onDismissRequest: Function0<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Card {
            Row(Modifier.padding(16.dp)) {
                TextButton({ onDismissRequest() }) { Text(stringResource(R.string.common_cancel)) }
                Button({ onTryNowClick() }) { Text(stringResource(R.string.magiccut_banner_button_try_now)) }
            }
        }
    }
}
