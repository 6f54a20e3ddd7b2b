/*
 * Zero-argument function object whose behaviour depends on index. Index 0 builds a loading dialog
 * for the fragment, and any other index handles the save click. Premium users save straight away.
 * Others see the limit dialog once the limit is reached, or else a download dialog.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.core.os.bundleOf
import common.LoadingDialog
import common.UserStatus
import dialog.DownloadEnhanceImageFragment
import dialog.ServiceLimitDialog

class EditBackgroundLambda(private val fragment: EditBackgroundFragment, private val index: Int) : () -> Any {

	override fun invoke(): Any {
		when (index) {
			0 -> return LoadingDialog(fragment.requireContext())
			else -> {
				val bundle = Bundle()
				AnalyticsProvider.getAnalytics().logEvent("REMOVEBG_EDITBG_CLICK_SAVE", bundle)
				if (UserStatus.isPremium()) {
					fragment.viewModel.saveImage()
				} else {
					if (fragment.viewModel.isLimitReached("remove_background")) {
						ServiceLimitDialog.show(fragment.childFragmentManager, "remove_background")
					} else {
						val childFragmentManager = fragment.childFragmentManager
						val action = EditBackgroundAction(fragment, 0)
						val dialog = DownloadEnhanceImageFragment()
						dialog.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
						// Dismissing the download dialog runs EditBackgroundAction with index 0
						// for the same fragment.
						dialog.onDismiss = action
						dialog.show(childFragmentManager, "DownloadEnhanceImageFragment")
					}
				}
				return Unit
			}
		}
	}
}
