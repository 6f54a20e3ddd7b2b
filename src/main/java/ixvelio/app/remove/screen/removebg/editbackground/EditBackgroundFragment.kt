/*
 * Hosts the background editor screen. It binds the layout, wires the back button, the object
 * layer, the background transform listener, the slider and the save button, and asks the view
 * model to load the image only on a first creation. Three collectors run while the view is at
 * least started and stop when it falls below that state. Views write into viewModel.uiState, and
 * the public methods at the end set the screen's background, the loading dialog and the save
 * button.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.LoadingDialog
import databinding.FragmentEditBackgroundBinding
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.SaveButtonState

/** The background editor over the cut-out at ARG_IMAGE: categories in tabs, their items, one slider, save. */
class EditBackgroundFragment : Fragment(R.layout.fragment_edit_background) {
    val viewModel: EditBackgroundViewModel by viewModel()
    var binding: FragmentEditBackgroundBinding? = null
    lateinit var selectionController: BackgroundSelectionController
    /**
     * Built on first use, so a screen that never saves never creates the dialog.
     */
    val loadingDialog by lazy { EditBackgroundLambda(this, 0)() as LoadingDialog }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The field keeps the binding for the methods called later, while the local copy serves
        // the wiring below.
        val binding = FragmentEditBackgroundBinding.bind(view).also { binding = it }
        selectionController = BackgroundSelectionController(binding.items, this)
        binding.back.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.editBackgroundView.objectLayerView.listener = EditBackgroundListener(this)
        binding.editBackgroundView.backgroundTransformListener = EditBackgroundCallback(this, 1)
        binding.slider.addOnChangeListener { _, value, _ -> onSliderChanged(value) }
        binding.saveButton.setOnClick { EditBackgroundLambda(this, 1)() }
        // Runs only on first creation, because after recreation the view model still holds its
        // state and loading again would restart the work; the !! throws when ARG_IMAGE is missing
        // from the arguments.
        if (savedInstanceState == null) viewModel.load(requireArguments().getString(ARG_IMAGE)!!)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and restarted each time it reaches
            // STARTED; being tied to viewLifecycleOwner, they end with the view, not the fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectEditBackgroundState() }
                launch { collectEditBackgroundErrors() }
                launch { collectEditBackgroundEvents() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the methods below, which go through binding?. and view?., do
        // nothing until a new view exists.
        binding = null
    }

    /** A colour takes the slider as its opacity, an image as its blur. */
    private fun onSliderChanged(value: Float) {
        // Reads the selection when the value changes; with no background picked yet, the value
        // takes the image branch.
        if (viewModel.uiState.value.selectedBackground?.first is ColorCategory) {
            viewModel.uiState.update { it.copy(colorOpacity = value) }
        } else {
            // DelayedProgressUpdate runs in a coroutine on the view's scope, so it is cancelled
            // together with the view.
            viewLifecycleOwner.lifecycleScope.launch { DelayedProgressUpdate(viewModel, value)(this) }
        }
    }

    /** Shows or hides the loading dialog while a save runs. */
    fun showProcessing(processing: Boolean) = if (processing) loadingDialog.show() else loadingDialog.dismiss()

    /**
     * A null colour falls back to white.
     */
    fun applyBackgroundColor(color: Int?) = view?.setBackgroundColor(color ?: Color.WHITE)

    fun applyDefaultBackground() = view?.setBackgroundColor(Color.WHITE)

    /**
     * Save is enabled only once the view model holds a bitmap.
     */
    fun updateSaveButtonState() = binding?.saveButton?.setState(
        if (viewModel.uiState.value.bitmap == null) SaveButtonState.DISABLE else SaveButtonState.ENABLE
    )

    companion object {
        const val ARG_IMAGE = "image"

        fun newInstance(image: String) = EditBackgroundFragment().apply { arguments = bundleOf(ARG_IMAGE to image) }
    }
}
