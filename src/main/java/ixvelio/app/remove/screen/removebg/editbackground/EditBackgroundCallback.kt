/*
 * Handles one value from the fragment, and the constructor's arity decides how the value is read.
 * With 0 it is a hex color string, with 1 a TransformInfo, and with any other number a Boolean
 * result. The color and transform paths write to viewModel.uiState and then call refresh. A true
 * Boolean calls onAdRewarded, and a false one shows a warning toast.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import analytics.ToastEvent

import kotlinx.coroutines.flow.update

import transform.TransformInfo
import app.remove.bindings.ToastBuilder
import widget.ToastMessage
import app.remove.bindings.ToastStyle

import ixvelio.app.remove.R

internal class EditBackgroundCallback(
    private val fragment: EditBackgroundFragment,
    private val arity: Int,
) : (Any?) -> Unit {

  override fun invoke(m: Any?) {
    with(fragment) {
      when (arity) {
        0 -> {
          // The cast throws ClassCastException if the value is not a String.
          val hex = m as String
          val vm = viewModel
          // For example, "1a2b3c" becomes "#1a2b3c".
          val selectionColor = "#$hex"
          val uiState = vm.uiState
          val categories = uiState.value.categories
          // If there are no categories, or none of them is a ColorCategory, the color is dropped
          // and the state is not changed.
          if (categories != null) {
            // Add the custom color to the first ColorCategory's options
            val originalColorCategory = categories.filterIsInstance<ColorCategory>().firstOrNull()
            if (originalColorCategory != null) {
              val colorCategoryIndex = categories.indexOf(originalColorCategory)
              val updatedColors = originalColorCategory.colors.toMutableList().apply {
                add(selectionColor)
              }
              // distinct keeps the first occurrence, so picking a color that is already listed
              // leaves the list size and that color's position unchanged.
              val updatedColorCategory = ColorCategory(originalColorCategory.name, updatedColors.distinct())
              val updatedCategories = categories.toMutableList().apply { set(colorCategoryIndex, updatedColorCategory) }

              // Select the new custom color
              uiState.update {
                it.copy(
                    categories = updatedCategories,
                    selectedBackground = updatedColorCategory to selectionColor,
                    backgroundTransform = null, // Reset transform for new background
                )
              }
              vm.refresh()
            }
          }
        }

        1 -> {
          val transform = m as TransformInfo
          val vm = viewModel
          vm.uiState.update { it.copy(backgroundTransform = transform) }
          vm.refresh()
        }

        else -> {
          // Every arity other than 0 or 1 ends up here, so the value must be a Boolean or the cast
          // throws.
          val success = m as Boolean
          if (success) {
            viewModel.onAdRewarded()
          } else {
            ToastMessage(
                ToastBuilder().apply {
                  style = ToastStyle.WARNING
                  message = getString(R.string.toast_not_watch_ads)
                  iconId = R.drawable.ic_warning
                  onLaunchToastEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                  onAutoDismissToastEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                  onTapCloseToastEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                }
            ).show(requireActivity())
          }
        }
      }
    }
  }
}
