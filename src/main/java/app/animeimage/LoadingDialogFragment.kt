/*
 * Shows a dialog with the title passed in its arguments, which the user cannot cancel, has no dim
 * behind it and closes itself three seconds after it starts. show builds the fragment with its
 * argument bundle. onCreate sets the style, onCreateView returns the binding root, and onStart
 * removes the dim. onViewCreated fills the text and starts the timed dismissal.
 */
package app.animeimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import databinding.SaveImageSuccessDialogBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

internal class LoadingDialogFragment : DialogFragment() {

    /**
     * Inflated on first use and kept for the fragment's life; it is not reset when the view is
     * destroyed.
     */
    private val binding: SaveImageSuccessDialogBinding by lazy { SaveImageSuccessDialogBinding.inflate(layoutInflater) }

    companion object {

        internal const val ARG_TITLE = "bundle_title"

        /** Shows the saved popup with its title. */
        fun show(fragmentManager: FragmentManager, title: String) =
            LoadingDialogFragment().apply { arguments = bundleOf(ARG_TITLE to title) }.show(fragmentManager, "SavedSuccessDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A missing title argument shows empty text.
            vContent.text = arguments?.getString(ARG_TITLE) ?: ""

            // The timer pauses while the view is stopped and is cancelled with the view, so
            // dismissal waits until the view is started again.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000L)
                dismissAllowingStateLoss()
            }
        }
    }
}
