/*
 * Dispatches the profile photo screen's callbacks through one class, choosing the behaviour from
 * the action code fixed at construction. As a Function1 it is handed to the color list and to flow
 * collectors. The else branch of invoke treats its argument as a clicked View and forwards it to
 * handleClick. Code 0 tints the card, 1 reacts to processing results, 2 toggles the retry layout,
 * 3 updates the usage counter and 4 closes the screen.
 */
package ixvelio.app.remove.screen.profilephoto

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update

internal class ProfilePhotoAction(
    private val activity: ProfilePhotoActivity,
    private val action: Int
) : Function1<Any?, Unit> {

    fun handleClick(view: View) {
        // Only code 4 is handled specially; any other code that reaches here, such as the retry
        // button's 5, restarts processing on the view model.
        when (action) {
            4 -> {
                activity.finish()
                Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_BACK", Bundle())
            }

            else -> activity.viewModel.processImage()
        }
    }

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val color = param as String
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // config colors must be in a format it accepts.
                activity.binding.imBackground.setCardBackgroundColor(Color.parseColor(color))
                Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_COLOR", bundleOf("color" to color))
            }

            1 -> {
                val result = param as ProfileEvent
                val state = result.state
                val data = result.result

                when (state) {
                    ProcessState.COMPLETED -> {
                        activity.applyResult(data?.uri)
                        val uiStateFlow = activity.viewModel.profileEvent
                        // Resetting to NONE stops a later collector, which a state flow hands its
                        // current value, from applying the same result again.
                        uiStateFlow.update { state -> state.copy(state = ProcessState.NONE) }
                    }

                    ProcessState.BAN -> {
                        activity.showSelection(data, null, null)
                        val uiStateFlow = activity.viewModel.profileEvent
                        uiStateFlow.update { state -> state.copy(state = ProcessState.NONE) }
                    }

                    else -> Unit
                }

            }

            2 -> {
                val isProcessing = param as Boolean
                activity.binding.retryLayout.setVisibility(if (isProcessing) View.VISIBLE else View.GONE)
            }

            3 -> {
                val assets = param as Int?

                if (activity.viewModel.isPremiumTool("passport_maker")) {
                    activity.binding.counter.setVisibility(View.GONE)
                    activity.binding.diamond.setVisibility(View.VISIBLE)
                } else {
                    // A null count, such as when no usage state exists, hides the counter.
                    activity.binding.counter.setVisibility(if (assets == null) View.GONE else View.VISIBLE)
                    activity.binding.diamond.setVisibility(View.GONE)
                    activity.binding.counter.setText(assets?.toString().orEmpty())
                }

            }

            else -> handleClick(param as View)
        }
    }
}

/** ScreenLambda's name for the profile photo actions. */
internal typealias ProfilePhotoClickHandler = ProfilePhotoAction
