/*
 * Shows a platform dialog, not a composable one, for as long as this call stays in the
 * composition. The effect creates and shows the dialog when the composable enters and dismisses it
 * when it leaves. The caller therefore controls whether it is visible by keeping or dropping this
 * call.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import app.share.ErrorPopupHost
import ixvelio.app.remove.R

/** Tells that there is no internet connection (error_popup); go to settings runs onConfirm, closing it otherwise runs onDismiss. */
@Composable
fun PopupDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once per entry into the composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        val popup = ErrorPopupHost(context, context.getString(R.string.popup_no_internet_title), context.getString(R.string.popup_no_internet_body),
            context.getString(R.string.popup_no_internet_button_settings), onConfirm)
        popup.setOnCancelListener { onDismiss() }
        popup.show()
        // Dismissing when the composable leaves keeps the dialog from outliving the screen that
        // showed it.
        onDispose { popup.dismiss() }
    }
}
