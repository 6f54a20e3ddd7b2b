package ads

import android.content.Context
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.repository.SubscriptionRepository

class InterstitialAdManager(val context: Context)

class RewardedAdManager(val context: Context, val subscriptionRepository: SubscriptionRepository)

class AdsManager(
    val context: Context,
    val interstitialAdManager: InterstitialAdManager,
    val rewardedAdManager: RewardedAdManager,
    val openAdsManager: OpenAdsManager,
    val subscriptionRepository: SubscriptionRepository
)
