/*
 * Renders a RestorationUiModel into a screen chosen by index: 0 treats the receiver as
 * RestorationActivity, and any other value treats it as RestorationImageResultFragment. For the
 * activity it toggles the error views and shows the one-shot saved dialogs, clearing their flags
 * in the shared state. It also swaps between the image and video result and sets the premium or
 * counter badge. For the fragment it loads the slider images.
 */
package app.restore

import androidx.core.view.isVisible
import app.common.MediaType
import app.common.SavedSuccessDialog
import app.prefs.PreferenceHelper
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.restore.RestorationActivity

/**
 * A receiver that does not match its index throws ClassCastException in updateUi.
 */
class UiUpdateAdapter(private val receiver: Any, private val index: Int) {

    fun updateUi(model: RestorationUiModel) {
        when (index) {
            0 -> {
                val activity = receiver as RestorationActivity

                // The block view covers both an error and the retry state, while the retry button
                // shows only for showRetry.
                activity.binding.blockView.isVisible =
                    model.error != null || model.showRetry
                activity.binding.btnRetry.isVisible = model.showRetry
                if (model.error != null) {
                    // A null or zero messageRes gives an empty message instead of a resource
                    // lookup.
                    activity.showError(
                        model.error?.messageRes?.takeIf { it != 0 }?.let { activity.getString(it) }.orEmpty()
                    )
                } else {
                    activity.hideError()
                }
                if (model.showSavedImagePopup) {
                    SavedSuccessDialog.show(
                        activity.supportFragmentManager,
                        activity.getString(R.string.popup_saved_image_title)
                    )
                    // Resetting the flag keeps the dialog from reappearing when the same state is
                    // collected again.
                    activity.viewModel.uiState.update { it.copy(showSavedImagePopup = false) }
                }
                if (model.showSavedVideoPopup) {
                    // skipSaveCount suppresses only this counter, not the keyed count below.
                    if (!activity.skipSaveCount) {
                        PreferenceHelper.setSaveCount(PreferenceHelper.getSaveCount() + 1)
                    }

                    // The stored value is read, raised by one and written back on every video
                    // save, so 4 becomes 5.
                    val count = PreferenceHelper.getInt(
                        IxveLioApplication.appContext,
                        "SAVED_RESTORATION_IMAGE_COUNT"
                    ) + 1
                    PreferenceHelper.putInt(
                        IxveLioApplication.appContext,
                        count,
                        "SAVED_RESTORATION_IMAGE_COUNT",
                    )
                    SavedSuccessDialog.show(
                        activity.supportFragmentManager,
                        activity.getString(R.string.popup_saved_video_title)
                    )
                    activity.viewModel.uiState.update { it.copy(showSavedVideoPopup = false) }
                }

                val isImage = model.mediaType == MediaType.IMAGE
                if (model.mediaType == MediaType.IMAGE) {
                    activity.showImageResult()
                } else {
                    // Checking the tag first keeps repeated video states from replacing the
                    // fragment and rebuilding its player. commitAllowingStateLoss lets the swap
                    // run even after the activity has saved its state.
                    if (activity.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment") == null) {
                        activity.supportFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.media_container,
                                RestorationVideoResultFragment(),
                                "RestorationVideoResultFragment"
                            )
                            .commitAllowingStateLoss()
                    }
                }

                // Each button is enabled only when the other media type is shown.
                activity.binding.buttonImage.isEnabled = isImage.not()
                activity.binding.buttonVideo.isEnabled = isImage

                // When restoration is a premium feature, the diamond replaces the counter.
                // Otherwise the counter and its layout show only for a non-null saveCount, so 3
                // displays "3".
                if (activity.viewModel.isPremiumFeature("restoration")) {
                    activity.binding.layoutWatchAdsToProcess.counter.isVisible = false
                    activity.binding.layoutWatchAdsToProcess.diamond.isVisible = true
                } else {
                    val saveCount = model.saveCount
                    activity.binding.layoutWatchAdsToProcess.saveCountLayout.isVisible =
                        saveCount != null
                    activity.binding.layoutWatchAdsToProcess.counter.isVisible =
                        saveCount != null

                    activity.binding.layoutWatchAdsToProcess.counter.apply {
                        text = saveCount?.toString().orEmpty()
                    }
                    activity.binding.layoutWatchAdsToProcess.diamond.isVisible = false
                }
            }

            else -> {
                val fragment = receiver as RestorationImageResultFragment
                // Each path is applied only when present, so a null leaves the slider's current
                // image in place.
                model.beforeImagePath?.let {
                    requireNotNull(fragment.binding).beforeAfterImageSlider.setBeforeImage(it)
                }
                model.afterImagePath?.let {
                    requireNotNull(fragment.binding).beforeAfterImageSlider.setAfterImage(it, true)
                }
            }
        }
    }

}
