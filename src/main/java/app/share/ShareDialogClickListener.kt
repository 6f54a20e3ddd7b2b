/*
 * One listener class serves all the share popup's buttons, picking the action by index.
 */
package app.share

import android.content.Intent
import android.view.View

/** The share-app popup's buttons: 0 closes it, 1 shares the app's store link, 2 closes it and the screen. */
class ShareDialogClickListener(val fragment: ShareDialogFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.dismiss()
            1 -> {
                val context = fragment.requireContext()
                // Plain text from share_app_text with the package name filled in, offered through
                // a chooser without title.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(ixvelio.app.remove.R.string.share_app_text, context.packageName))
                fragment.startActivity(Intent.createChooser(send, null))
                fragment.dismiss()
            }
            else -> {
                // Any index other than 0 or 1 acts as the close-screen button.
                fragment.dismiss()
                fragment.requireActivity().finish()
            }
        }
    }
}
