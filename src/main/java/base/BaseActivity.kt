/*
 * A base AppCompat activity that gives subclasses confirm, error and saved-image feedback; they
 * may override getViewModel and skipsSaveCounter.
 */
package base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.share.ConfirmDialogHost
import app.share.ErrorPopupHost
import ixvelio.app.remove.R

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Subclasses with a view model return it; the base has none.
     */
    open fun getViewModel(): ViewModel? = null

    /** Asks to confirm [message]; a null title shows none and a null positive label reads OK. */
    fun showConfirmDialog(title: String?, message: String, positive: String?, onConfirm: () -> Unit, onCancel: () -> Unit) {
        ConfirmDialogHost(this, title, message, positive, null, onConfirm, onCancel).show()
    }

    /** True for a screen whose saves are not added to the shared saved-image count. */
    open val skipsSaveCounter: Boolean = false

    /** An error dialog with the message, or the error code when there is none; onDismiss runs when it closes. */
    fun showError(errorType: Int, message: String?, onDismiss: () -> Unit) {
        // With no message the text is error_with_code filled with errorType. The popup's own
        // button callback does nothing, so any handling on closing rests on onDismiss.
        ErrorPopupHost(this, null, message ?: getString(R.string.error_with_code, errorType), getString(R.string.common_ok)) {}.apply {
            setOnDismissListener { onDismiss() }
        }.show()
    }

    /** Tells that the image was saved at path. */
    fun showSaveResult(path: String?, onShare: (() -> Unit)?, onClose: (() -> Unit)?) {
        // image_saved is filled with path, which may be null.
        Toast.makeText(this, getString(R.string.image_saved, path), Toast.LENGTH_SHORT).show()
    }
}
