// The AdMob AdColony adapter's reward and bidding-signal holders (not served), which the shrinker
// moved into this package: i_2 is a reward, f0_2 hands the SDK's signals to AdMob (v: none).
package com.android.billingclient.api

import com.google.android.gms.ads.RewardItem
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks

class i_2(private val type: String, private val amount: Int, kind: Int) : RewardItem {
    override fun getAmount() = amount
    override fun getType() = type
}

class f0_2(@JvmField val b: SignalCallbacks) {
    fun v() = b.onFailure("no signals")
}
