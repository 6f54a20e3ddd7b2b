/*
 * Base activity for tool screens that hand out one view model and show error and confirm dialogs;
 * subclasses supply getViewModel and may override onEvent.
 */
package app.premium2

import androidx.lifecycle.ViewModel
import app.share.ConfirmDialogHost
import app.share.ErrorPopupHost
import base.BaseActivity
import event.DialogResult

/** A screen that works through one view model, which it builds and hands out, and takes the answers of its dialogs. */
abstract class ToolLauncherViewModel : BaseActivity() {
    abstract override fun getViewModel(): ViewModel

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onEvent(result: DialogResult) {}

    /** The error of a failed server job, with a retry that runs onRetry. */
    fun showDialog(error: Int, result: DialogResult?, onRetry: () -> Unit) {
        // The code is formatted into the error_with_code string, and the retry button is labelled
        // with common_retry.
        ErrorPopupHost(this, null, getString(ixvelio.app.remove.R.string.error_with_code, error), getString(ixvelio.app.remove.R.string.common_retry), onRetry).show()
    }

    /** Asks to confirm: OK runs callback, cancel runs onCancel. */
    fun showPopup(body: String, callback: () -> Unit, onCancel: () -> Unit) {
        ConfirmDialogHost(this, null, body, null, null, callback, onCancel).show()
    }
}
