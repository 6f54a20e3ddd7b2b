package app.premium2

import androidx.lifecycle.ViewModel
import base.BaseActivity
import event.DialogResult

/** A screen that works through one view model, which it builds and hands out, and takes the answers of its dialogs. */
abstract class ToolLauncherViewModel : BaseActivity() {
    abstract override fun getViewModel(): ViewModel

    open fun onEvent(result: DialogResult) {}

    /** The error of a failed server job, with a retry that runs onRetry. */
    fun showDialog(error: Int, result: DialogResult?, onRetry: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(getString(ixvelio.app.remove.R.string.error_with_code, error))
            .setPositiveButton(ixvelio.app.remove.R.string.common_retry) { _, _ -> onRetry() }
            .setNegativeButton(ixvelio.app.remove.R.string.common_cancel, null)
            .show()
    }

    /** Asks to confirm: OK runs callback, cancel runs onCancel. */
    fun showPopup(body: String, callback: () -> Unit, onCancel: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(body)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback() }
            .setNegativeButton(ixvelio.app.remove.R.string.common_cancel) { _, _ -> onCancel() }
            .show()
    }
}
