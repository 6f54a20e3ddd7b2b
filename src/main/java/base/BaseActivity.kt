package base

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

abstract class BaseActivity : AppCompatActivity() {
    open fun getViewModel(): ViewModel? = null

    /** Asks to confirm [message]; a null title shows none and a null positive label reads OK. */
    fun showConfirmDialog(title: String?, message: String, positive: String?, onConfirm: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(positive ?: getString(android.R.string.ok)) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }
}
