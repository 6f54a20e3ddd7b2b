/*
 * Holds the permission dialog and two small handlers the picker uses. Allowing posts an empty
 * "update_permission" result, and the other button does nothing. The handlers either ask for the
 * permission again or show a short error toast.
 */
package ixvelio.app.remove.screen.picker

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.share.ConfirmDialogHost
import ixvelio.app.remove.R

/** Offers to ask again for access to the photos; its answer is the "update_permission" result. */
class PermissionDialogFragment : DialogFragment() {
    /**
     * The result goes to parentFragmentManager, so the listener must be registered on the manager
     * that shows this dialog. The bundle carries no data.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ConfirmDialogHost(requireContext(), null, getString(R.string.image_picker_permission_body), getString(R.string.image_picker_permission_allow), null,
            { parentFragmentManager.setFragmentResult("update_permission", bundleOf()) }, {})

    companion object {
        @JvmField
        val STABLE = 0
    }
}

/** The picker's answer to the permission dialog (case 4): ask for the permission again. */
class PermissionResultHandler(val activity: ImagePickerActivity, val caseId: Int) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) = activity.checkPermission()
}

/** The picker's answer to an image it may not read (case 2): say so. */
class ActivityLambda(val activity: ImagePickerActivity, val caseId: Int) : () -> Unit {
    override fun invoke() = android.widget.Toast.makeText(activity, R.string.image_picker_error_open, android.widget.Toast.LENGTH_SHORT).show()
}
