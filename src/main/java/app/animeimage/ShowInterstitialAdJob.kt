/*
 * Shows an interstitial ad if one is available and then waits 300 ms. In every case it tells the
 * view model to continue afterwards, and it continues at once when no ad is available.
 */
package app.animeimage

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

internal suspend fun AnimeResultActivity.showInterstitialAd() {
    if (interstitialAdManager.isAdAvailable()) {
        val adManager = interstitialAdManager
        val onResult = IgnoreResultAction.IGNORE_RESULT
        // Without an available ad the callback still receives a result
        if (adManager.isAdAvailable()) {
            adManager.ad.show(this, onResult)
        } else {
            onResult(true)
        }
        delay(300L)
    }

    viewModel.continueAfterAd()
}
