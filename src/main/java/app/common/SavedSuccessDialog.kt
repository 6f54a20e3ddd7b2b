package app.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ixvelio.app.remove.R

/** The "saved" popup with its title. */
class SavedSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString(TITLE))
        .setPositiveButton(R.string.common_close, null)
        .create()

    companion object {
        private const val TITLE = "title"

        fun show(fragmentManager: FragmentManager, title: String) =
            SavedSuccessDialog().apply { arguments = bundleOf(TITLE to title) }.show(fragmentManager, "SavedSuccessDialog")
    }
}
