/*
 * Shows a popup's title and message with an open-link button and a close button. Tapping outside,
 * back and the close button all call onDismiss. The link button only forwards the link, so the
 * caller decides whether the popup stays queued.
 */
package popupdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R
import popup.DataPopup

/** Shows [popup]; opening its link leaves the dialog up, closing it calls [onDismiss]. */
@Composable
fun DataPopupDialog(
    popup: DataPopup,
    onDismiss: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // onDismissRequest and the close button share one handler, so both ways out act the same.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onLinkClick(popup.link) }) {
                // Button labels come from string resources, while the title and message are shown
                // exactly as the popup holds them.
                Text(text = stringResource(R.string.popup_data_button_open_link))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.common_close))
            }
        },
        title = { Text(text = popup.title) },
        text = { Text(text = popup.message) },
    )
}
