/*
 * Builds its dialog on the shared common dialog host with the service-limit text, an upgrade
 * button and a cancel button; the upgrade action starts the premium plan screen. show stores the
 * service name in the new instance's arguments and adds the instance to the fragment manager under
 * TAG.
 */
package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.share.CommonDialogHost
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** Tells a free user that today's uses of the service are spent; upgrading opens the premium plans. */
class ServiceLimitDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CommonDialogHost(requireContext(), getString(R.string.service_limit_body), getString(R.string.service_limit_upgrade), getString(R.string.common_cancel)) {
            startActivity(Intent(requireContext(), PremiumPlanActivity::class.java))
        }

    companion object {
        /**
         * Names the fragment in its manager, so findFragmentByTag(TAG) finds a dialog that is
         * showing.
         */
        const val TAG = "ServiceLimitDialog"

        /**
         * The service travels in the arguments, which the framework keeps when it recreates the
         * fragment.
         */
        fun show(fragmentManager: FragmentManager, service: String) =
            ServiceLimitDialog().apply { arguments = bundleOf("BUNDLE_SERVICE" to service) }.show(fragmentManager, TAG)
    }
}
