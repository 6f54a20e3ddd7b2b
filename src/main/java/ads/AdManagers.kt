/*
 * Each ad holder keeps a current ad, shows it, and builds a new one from the same context before
 * reporting back, so the next show uses a new instance. AdsManager gathers the managers and holds
 * the single banner view.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.RewardedAd
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow

class InterstitialAdManager(val context: Context) {
    var ad = InterstitialAd(context, AdRequest())

    fun isAdAvailable() = true

    /** Shows the loaded ad, loads the next one, and runs onClosed once the ad is closed. */
    fun show(activity: Activity, onClosed: () -> Unit) = ad.show(activity) {
        // The new ad is assigned before onClosed runs, so a show started from onClosed already
        // uses it.
        ad = InterstitialAd(context, AdRequest())
        onClosed()
    }
}

class RewardedAdManager(val context: Context, val subscriptionRepository: SubscriptionRepository) {
    var ad = RewardedAd(context, AdRequest())

    /** onResult gets true only when the ad was watched to its end and reported its reward. */
    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        // Each show gets its own flag, so an earlier reward cannot carry into this result. The
        // reward callback sets it, and the close callback reads it.
        var rewarded = false
        ad.show(activity, { rewarded = true }) {
            ad = RewardedAd(context, AdRequest())
            onResult(rewarded)
        }
    }
}

class AdsManager(
    val context: Context,
    val interstitialAdManager: InterstitialAdManager,
    val rewardedAdManager: RewardedAdManager,
    val openAdsManager: OpenAdsManager,
    val subscriptionRepository: SubscriptionRepository
) {
    /** The loaded banner, one view that screens move into their ad container. */
    val adEvents = MutableStateFlow<AdView?>(AdView(context).apply { loadAd(AdRequest()) })
}
