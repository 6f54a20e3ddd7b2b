package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** Tells that the day's free saves are used up and offers the premium plans. */
class FeatureLimitDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.feature_limit_body)
            .setPositiveButton(R.string.feature_limit_upgrade) { _, _ ->
                startActivity(Intent(requireContext(), PremiumPlanActivity::class.java))
            }
            .setNegativeButton(R.string.common_close, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager, feature: String) =
            FeatureLimitDialog().show(fragmentManager, "FeatureLimitDialog")
    }
}
