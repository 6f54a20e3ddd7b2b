/*
 * Resolves one dependency from the owner's Koin scope, chosen by an integer index fixed at
 * construction. Because it is a no-argument function returning Any?, one class can serve as the
 * initializer for many different services. Each call to invoke does a fresh lookup, so whether the
 * same instance comes back depends on how that type is defined in the scope.
 */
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
import org.koin.android.ext.android.getKoinScope

class ServiceResolver(private val owner: ComponentCallbacks, private val serviceIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indices 0 to 4, 10 and 18 map to distinct types. Indices 5 to 9, 11 to 17 and every
        // other value, negatives included, resolve AppDependency. For example, 3 yields
        // DradeLinViewModel and 25 yields AppDependency.
        return when (serviceIndex) {
            // Each branch passes the class with two null arguments; only the class differs between
            // branches.
            0 -> owner.getKoinScope().get(null, CoreDependency::class, null)
            1 -> owner.getKoinScope().get(null, KronosClock::class, null)
            2 -> owner.getKoinScope().get(null, SnapApiService::class, null)
            3 -> owner.getKoinScope().get(null, DradeLinViewModel::class, null)
            4 -> owner.getKoinScope().get(null, OpenAdsManager::class, null)
            5 -> owner.getKoinScope().get(null, AppDependency::class, null)
            6 -> owner.getKoinScope().get(null, AppDependency::class, null)
            7 -> owner.getKoinScope().get(null, AppDependency::class, null)
            8 -> owner.getKoinScope().get(null, AppDependency::class, null)
            9 -> owner.getKoinScope().get(null, AppDependency::class, null)
            10 -> owner.getKoinScope().get(null, SubscriptionRepository::class, null)
            11 -> owner.getKoinScope().get(null, AppDependency::class, null)
            12 -> owner.getKoinScope().get(null, AppDependency::class, null)
            13 -> owner.getKoinScope().get(null, AppDependency::class, null)
            14 -> owner.getKoinScope().get(null, AppDependency::class, null)
            15 -> owner.getKoinScope().get(null, AppDependency::class, null)
            16 -> owner.getKoinScope().get(null, AppDependency::class, null)
            17 -> owner.getKoinScope().get(null, AppDependency::class, null)
            18 -> owner.getKoinScope().get(null, FeatureDependency::class, null)
            else -> owner.getKoinScope().get(null, AppDependency::class, null)
        }
    }
}
