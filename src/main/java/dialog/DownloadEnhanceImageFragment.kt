package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/** Asks before a download of the result of the service in the arguments; the download runs callback. */
class DownloadEnhanceImageFragment : DialogFragment() {
    var callback: (() -> Unit)? = null
    /** Runs when the download is chosen, after callback; the background editor sets this one. */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.download_dialog_body)
            .setPositiveButton(R.string.download_dialog_download) { _, _ ->
                callback?.invoke()
                onDismiss?.invoke()
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()

    companion object {
        fun newInstance(service: String) = DownloadEnhanceImageFragment().apply {
            arguments = bundleOf("service" to service)
        }
    }
}
