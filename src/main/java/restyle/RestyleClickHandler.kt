/*
 * One callback serves two buttons, picked by the action code. Action 0 confirms leaving the
 * screen, logs the choice and closes the activity. Any other value logs the save click for the
 * current style and runs the save flow. That flow is gated first by premium status, then by the
 * view model's limit check and save permission.
 */
package restyle

import analytics.Analytics
import android.os.Bundle
import androidx.core.os.bundleOf
import dialog.FeatureLimitDialog
import dialog.DownloadEnhanceImageFragment
import app.premium.PremiumManager
import ixvelio.app.remove.screen.restyle.RestyleActivity
import util.StringBuilders

class RestyleClickHandler(
    private val activity: RestyleActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val bundle = StringBuilders.singletonBundle("session_id", "")
                Analytics.getInstance().logEvent("POPUP_BACK_CLICK_OK", bundle)
                activity.finish()
            }

            else -> {
                // Snapshot of the state at click time; the logged style id is taken from it.
                val currentState = activity.viewModel.state.value

                // Log save action to Analytics
                val bundle = Bundle()
                bundle.putAll(bundleOf("style_id" to currentState.selectedStyleId))
                Analytics.getInstance().logEvent("EDITOR_RESTYLE_CLICK_SAVE", bundle)

                // Premium users save at once, with no limit check.
                if (PremiumManager.isPremium()) {
                    activity.viewModel.save()
                } else {
                    val shouldShowLimitDialog = activity.viewModel.shouldShowLimitDialog("restyle")

                    // The limit dialog takes priority over isSaveAllowed; only when neither
                    // applies is the download/enhance sheet shown instead of saving.
                    when {
                        shouldShowLimitDialog -> {
                            FeatureLimitDialog.show(activity.supportFragmentManager, "restyle")
                        }
                        activity.viewModel.isSaveAllowed -> {
                            activity.viewModel.save()
                        }
                        else -> {
                            DownloadEnhanceImageFragment.newInstance("restyle")
                                .show(activity.supportFragmentManager, "DownloadEnhanceImageFragment")
                        }
                    }
                }
            }
        }
    }
}
