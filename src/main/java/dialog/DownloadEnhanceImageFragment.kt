/*
 * The caller creates the dialog through newInstance, sets callback and onDismiss, and shows it. A
 * tap on either choice closes the dialog, and each handler is skipped while it is null.
 */
package dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.remove.bindings.ScreenLambda
import databinding.DownloadEnhanceImageSelectionDialogBinding
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** Asks before a download of the result of the service in the arguments (download_enhance_image_selection_dialog): free runs callback, pro opens the plans. */
class DownloadEnhanceImageFragment : DialogFragment() {
    /**
     * Runs first when the free choice is picked; if it is left null, the choice still runs
     * onDismiss and closes the dialog.
     */
    var callback: (() -> Unit)? = null
    /** Runs when the download is chosen, after callback; the background editor sets this one. */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast holds only while ScreenLambda with this argument yields the download selection
        // binding; any other binding throws here.
        val binding = ScreenLambda(this, 8)() as DownloadEnhanceImageSelectionDialogBinding
        binding.vFree.setOnClickListener {
            callback?.invoke()
            onDismiss?.invoke()
            dismiss()
        }
        binding.vPro.setOnClickListener {
            // Starts the plans from this fragment's context before closing, so the activity opens
            // even though the dialog goes away.
            startActivity(Intent(requireContext(), PremiumPlanActivity::class.java))
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(service: String) = DownloadEnhanceImageFragment().apply {
            arguments = bundleOf("service" to service)
        }
    }
}
