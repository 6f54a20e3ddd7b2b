// Stands for play-services-ads' bidding signal callback (not served).
package com.google.android.gms.ads.mediation.rtb

interface SignalCallbacks {
    fun onSuccess(signals: String)
    fun onFailure(error: String)
}
