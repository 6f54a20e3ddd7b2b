/*
 * Applies collected values to the edit background screen. With arity 1 each value is read as an
 * ErrorState, and with any other arity as an EditBackgroundUiModel. A ResultWrapper error is shown
 * through the hosting BaseActivity, and its callback finishes the activity. A UI model updates the
 * screen in this order: tabs, selection controller, preview background, slider, pending save,
 * background color, object transform, then the save button.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.b

import kotlinx.coroutines.flow.update

import prefs.Prefs
import transform.TransformInfo
import widget.SaveButtonState
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.base.ErrorState
import ixvelio.app.remove.screen.base.ResultWrapper

internal class EditBackgroundFunction(
    private val fragment: EditBackgroundFragment,
    private val arity: Int,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(value: Any?) {
    // A value of the wrong type for the arity throws ClassCastException.
    if (arity == 1) {
      fragment.handleError(value as ErrorState)
    } else {
      fragment.updateUi(value as EditBackgroundUiModel)
    }
  }

  private fun EditBackgroundFragment.handleError(error: ErrorState) {
    // Other ErrorState types are ignored, and nothing is shown when the host is not a
    // BaseActivity.
    if (error is ResultWrapper) {
      (activity as? BaseActivity)
          ?.showError(error.errorType, error.message) { requireActivity().finish() }
    }
  }

  private fun EditBackgroundFragment.updateUi(state: EditBackgroundUiModel) {
    // binding!! throws when the binding is null, so a state must only be applied while the
    // fragment's view exists.
    binding!!.apply {
      // Set initial image before any effect is applied
      state.bitmap?.let { bitmap -> editBackgroundView.setInitialImageBitmap(bitmap) }

      val categories = state.categories.orEmpty()
      val selection = state.selectedBackground
      val backgroundId = selection?.second

      if (categories.isNotEmpty()) {
        // Tabs
        if (tabLayout.tabCount < categories.size) {
          tabLayout.removeAllTabs()
          // Clearing the listeners before adding one leaves a single TabSelectionListener attached
          // after each rebuild.
          tabLayout.clearOnTabSelectedListeners()
          categories.forEach { category -> tabLayout.addTab(tabLayout.newTab().apply { text = category.label() }) }
          tabLayout.addOnTabSelectedListener(TabSelectionListener(this@updateUi))
        }
        // selectedIndex must be a valid position in categories. getTabAt returns null when it is
        // out of range, but the categories lookup below throws.
        if (tabLayout.selectedTabPosition != state.selectedIndex) {
          tabLayout.getTabAt(state.selectedIndex)?.select()
        }

        // Selection/adapter
        val category = categories[state.selectedIndex]
        selectionController.apply {
          setBackgroundType(category)
          setSelectedItemId(backgroundId)
        }
      }

      // Effect values from state
      val initialOpacity = state.colorOpacity
      val initialBlur = state.imageAdjustment
      // When nothing is selected, neither show call runs, so the preview keeps its current
      // background.
      when (selection?.first) {
        is ImageCategory ->
            editBackgroundView.showImageBackground(
                backgroundId,
                initialBlur,
                state.backgroundTransform ?: TransformInfo(),
            )

        is ColorCategory -> editBackgroundView.showColorBackground(backgroundId, initialOpacity)
      }

      // Slider/label setup from selection using state values
      when (selection?.first) {
        null -> Unit

        is ColorCategory -> {
          label.text = getString(R.string.edit_background_label_opacity)
          slider.value = initialOpacity
        }

        else -> {
          // Every selected category that is not a ColorCategory, ImageCategory included, gets the
          // blur label and the imageAdjustment value.
          label.text = getString(R.string.edit_background_label_blur)
          slider.value = initialBlur
        }
      }

      // Pending save
      if (state.isSaved) {
        (activity as? BaseActivity)?.showSaveResult(state.savedImage, null, null)
        // Clearing isSaved right away keeps a later emission of this state from showing the
        // result and counting the save twice.
        viewModel.uiState.update { it.copy(isSaved = false) }
        // The per-feature count always goes up by one, for example from 4 to 5. The shared
        // saved-image count is skipped only when the activity's skipsSaveCounter is true.
        val savedCount = Prefs.getInt(IxveLioApplication.appContext, "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
        Prefs.putInt(IxveLioApplication.appContext, "SAVED_REMOVE_BG_IMAGE_COUNT", savedCount)
        if ((activity as? BaseActivity)?.skipsSaveCounter != true) Prefs.setSavedImageCount(Prefs.getSavedImageCount() + 1)
      }

      // Color result; a zero color is passed on as null
      val colorResult = state.colorResult
      if (colorResult != null) {
        val color = colorResult.color.takeIf { it != 0 }
        viewLifecycleOwner.lifecycleScope.b { applyBackgroundColor(color) }
      } else {
        viewLifecycleOwner.lifecycleScope.b { applyDefaultBackground() }
      }

      // Object transform
      editBackgroundView.objectLayerView.setTransformInfo(state.foregroundTransform ?: TransformInfo())

      // Save button state
      updateSaveButtonState()
      // Runs after updateSaveButtonState. The state is LIMIT when the view model reports the
      // remove_background limit as reached, and ENABLE otherwise.
      saveButton.setState(
          if (viewModel.isLimitReached("remove_background")) SaveButtonState.LIMIT else SaveButtonState.ENABLE
      )
      saveButton.setCounter(state.counter)
    }
  }
}
