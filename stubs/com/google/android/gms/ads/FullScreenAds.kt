// Stands for the Google Mobile Ads SDK (play-services-ads), not served here: an ad is loaded as
// soon as it is made and, when shown, plays to its end at once and calls back as a finished ad
// would; a rewarded ad reports its reward then.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

class AdRequest

interface RewardItem {
    fun getAmount(): Int
    fun getType(): String
}

/** A full-screen ad: show plays it to its end, closes it, then calls onClosed with true. */
open class FullScreenAd(val context: Context, val request: AdRequest) {
    /**
     * Shows nothing and calls onClosed(true) at once, where the SDK displays the ad first.
     */
    fun show(activity: Activity, onClosed: (Boolean) -> Unit) = onClosed(true)
}

class InterstitialAd(context: Context, request: AdRequest) : FullScreenAd(context, request)

class RewardedAd(context: Context, request: AdRequest) : FullScreenAd(context, request) {
    /** Watched to its end, the ad reports its reward before it closes. */
    fun show(activity: Activity, onUserEarnedReward: () -> Unit, onClosed: (Boolean) -> Unit) =
        show(activity) { onUserEarnedReward(); onClosed(it) }
}

/** A banner: it loads at once and stays shown where it is placed. */
class AdView(context: Context) : FrameLayout(context) {
    var request: AdRequest? = null
    /**
     * Only stores the request, where the SDK would fetch an ad.
     */
    fun loadAd(request: AdRequest) { this.request = request }
}
