// Stands for play-services-ads' mediation callback of a rewarded ad (not served).
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.RewardItem

interface MediationRewardedAdCallback {
    fun onVideoComplete()
    fun onUserEarnedReward(reward: RewardItem)
}
