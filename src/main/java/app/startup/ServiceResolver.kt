package app.startup

import com.lyft.kronos.KronosClock
import dp.get
import android.content.ComponentCallbacks
import notifications.CoreDependency
import dq.SnapApiService
import app.di.FeatureDependency
import mp.AppDependency
import app.dradelin.DradeLinViewModel
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Looks up one type through owner, picked by serviceIndex, which is fixed at construction. The
 * result is Any?, so callers cast it to the type their index maps to.
 */
class ServiceResolver(private val owner: ComponentCallbacks, private val serviceIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indices 5 to 9, 11 to 17 and any unlisted value, negatives included, all give
        // AppDependency. Renumbering a branch changes what every caller using that index receives.
        return when (serviceIndex) {
            0 -> com.bumptech.glide.d_2.s0(owner).get(null, CoreDependency::class, null)
            1 -> com.bumptech.glide.d_2.s0(owner).get(null, KronosClock::class, null)
            2 -> com.bumptech.glide.d_2.s0(owner).get(null, SnapApiService::class, null)
            3 -> com.bumptech.glide.d_2.s0(owner).get(null, DradeLinViewModel::class, null)
            4 -> com.bumptech.glide.d_2.s0(owner).get(null, OpenAdsManager::class, null)
            5 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            6 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            7 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            8 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            9 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            // 10 is the only index for SubscriptionRepository.
            10 -> com.bumptech.glide.d_2.s0(owner).get(null, SubscriptionRepository::class, null)
            11 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            12 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            13 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            14 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            15 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            16 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            17 -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
            // 18 is the only index for FeatureDependency.
            18 -> com.bumptech.glide.d_2.s0(owner).get(null, FeatureDependency::class, null)
            else -> com.bumptech.glide.d_2.s0(owner).get(null, AppDependency::class, null)
        }
    }
}
