// The AdMob AdColony adapter's rewarded ads by zone (not served).
package rewards

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class RewardEntry(@JvmField val zoneId: String, @JvmField val callback: MediationRewardedAdCallback?)

class RewardManager {
    companion object {
        @JvmField val entries = mutableListOf<RewardEntry>()
        @JvmStatic fun findByZone(zoneId: String) = entries.firstOrNull { it.zoneId == zoneId }
    }
}
