/*
 * With premiumSkipsAd set, the decision is handed to EnhanceImageActivity.saveAfterReward.
 * Otherwise the ad is shown and its boolean goes straight to onResult.
 */
package ixvelio.app.remove.screen.picker

import ads.RewardedAdManager
import androidx.fragment.app.Fragment
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** A result screen's reward-ad launcher: hands its callback whether the ad was watched to its end. */
class ImagePickerCallback(private val fragment: Fragment, private val ads: RewardedAdManager) {
    /** With [premiumSkipsAd], premium users get true at once, as at the other tools' save. */
    fun launch(onResult: (Boolean) -> Any?, premiumSkipsAd: Boolean) {
        // requireActivity throws if the fragment is not attached, so launch must only be called
        // while the fragment is attached.
        if (premiumSkipsAd) EnhanceImageActivity.saveAfterReward(fragment.requireActivity(), ads, onResult)
        else ads.show(fragment.requireActivity()) { onResult(it) }
    }
}
