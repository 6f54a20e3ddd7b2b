/*
 * Builds objects for Koin from a scope, with the index choosing the result: a SettingViewModel for
 * index 0 and an EraseRepository for any other value. Both arguments are cast, so anything other
 * than a Scope and a ParametersHolder throws ClassCastException.
 */
package app.di2

import dp.get
import app.remove.settingsflow.SettingViewModel
import app.remove.subscription.EraseRepository
import app.remove.subscription.EraseUseCase
import datasource.ImageCache
import ixvelio.app.remove.repository.SubscriptionRepository
import androidcontext.VersionParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinition(private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(m: Any?, p: Any?): Any? {
        when (index) {
            0 -> {
                val s = (m as Scope)
                val b = (p as ParametersHolder)
                // load runs inside apply before the return, so every instance comes back already
                // loaded; each s.get result is cast to the requested class.
                return SettingViewModel(
                    s.get(null, EraseUseCase::class, null) as EraseUseCase,
                    s.get(null, SubscriptionRepository::class, null) as SubscriptionRepository,
                    VersionParser.appContext(s),
                    s.get(null, ImageCache::class, null) as ImageCache,
                ).apply { this.load() }
            }
            else -> {
                // ModuleDefinition registers this path as a single, so its EraseRepository is
                // shared by every consumer.
                val s = (m as Scope)
                val b = (p as ParametersHolder)
                return EraseRepository(
                    VersionParser.applicationContext(s),
                    s.get(null, ImageCache::class, null) as ImageCache,
                    s.get(null, EraseUseCase::class, null) as EraseUseCase,
                )
            }
        }
    }

    companion object {
        /**
         * ModuleDefinition uses viewModelFactory as a factory and singleFactory as a single.
         */
        val viewModelFactory: ServiceDefinition = ServiceDefinition(0)
        val singleFactory: ServiceDefinition = ServiceDefinition(1)
    }
}
