/*
 * Builds its dialog on the shared common dialog host with the feature-limit text, an upgrade
 * button and a close button. The lambda handed to the host starts the premium plan screen.
 */
package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.share.CommonDialogHost
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** Tells that the day's free saves are used up and offers the premium plans. */
class FeatureLimitDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CommonDialogHost(requireContext(), getString(R.string.feature_limit_body), getString(R.string.feature_limit_upgrade), getString(R.string.common_close)) {
            startActivity(Intent(requireContext(), PremiumPlanActivity::class.java))
        }

    companion object {
        /**
         * Each call adds a new instance under the fixed tag FeatureLimitDialog, by which the
         * fragment manager can find it.
         */
        fun show(fragmentManager: FragmentManager, feature: String) =
            FeatureLimitDialog().show(fragmentManager, "FeatureLimitDialog")
    }
}
