/*
 * Registers the app's dependency bindings into a Koin Module, one group per index, with
 * ModuleDefinition acting as the function that fills a module. The companion holds six instances,
 * and each invoke call runs only the when branch for its own index, so the full graph is built
 * only when several of these groups are loaded together. Singles are also queued in eagerInstances
 * when the module is marked createdAtStart, while factories never are. Some bindings cross groups:
 * the EraseRepository and SettingViewModel built through ServiceDefinition need EraseUseCase or
 * SubscriptionRepository from index 3 and ImageCache from index 4, so those groups must be loaded
 * alongside.
 */
package app.di2

import app.belrotro.SuperBelroTroViewModel
import app.dradelin.DradeLinViewModel
import app.onboarding.SubscriptionViewModel as OnboardingSubscriptionViewModel
import app.premium.ui.PremiumViewModel
import app.premium2.SubscriptionViewModel
import app.remove.enhance.EnhanceViewModel
import app.remove.setting.SettingsViewModel
import app.remove.settingsflow.SettingViewModel
import app.remove.subscription.EraseRepository
import app.remove.subscription.EraseUseCase
import app.remove.subscription.SettingsRepository
import app.removeobject.RemoveObjectViewModel
import app.restore.RestoreViewModel
import app.share.ShareViewModel
import app.animeimage.AnimeImageViewModel
import app.splash.SplashViewModel
import datasource.ImageCache
import okhttp3.Cache
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import restyle.RestyleViewModel
import notifications.ChannelCreator
import java.io.File
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.anime.effects.AnimeEffectsViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import modules.*
import definitions.Definitions
import beans.BeanDefinition
import instances.DefinitionWrapper
import registry.Qualifiers
import home.HomeViewModel

/**
 * The index is fixed at construction and only selects the branch that invoke runs; indices 0 to 4
 * have their own branches, and every other value, including 5 and any negative number, falls to
 * the else branch.
 */
class ModuleDefinition(private val index: Int) : (Module) -> Unit {
    /**
     * Nothing is kept between calls; each call repeats the registrations for its index against
     * whichever module is passed in.
     */
    override fun invoke(module: Module) {
        // Bean kind argument: 1 = single, 2 = factory
        when (index) {
            // Index 0 binds ChannelCreator as a factory and ClockService and LocalStore as
            // singles.
            0 -> {
                Definitions.factory(BeanDefinition(Qualifiers.Root, ChannelCreator::class, null, ContextFactory, 2), module)
                val dradeLinStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, app.dradelin.ClockService::class, null, ClockBinding, 1), module)
                // createdAtStart is read once and reused for every single in this branch; when it
                // is true, each single's returned instance goes into eagerInstances so Koin builds
                // it when the module loads instead of on first lookup.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(dradeLinStoreInstance)
                }
                // Queued for eager creation only when the flag is set, so the same check is
                // repeated after every single.
                val configProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, notifications.LocalStore::class, null, LocalStoreFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(configProviderInstance)
                }
            }
            // Index 1 binds PreferencesStore and AuthManager as singles and everything else here,
            // including the OkHttp Cache, its File and the Interceptor, as factories.
            1 -> {
                val apiClientConfigInstance = Definitions.single(BeanDefinition(Qualifiers.Root, dq.PreferencesStore::class, null, PreferencesStoreFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(apiClientConfigInstance)
                }
                // This is the only File binding in these groups and it carries no qualifier, so an
                // unqualified lookup of File resolves to HttpCacheDirFactory.
                Definitions.factory(BeanDefinition(Qualifiers.Root, File::class, null, HttpCacheDirFactory, 2), module)
                // As a factory, every lookup of Cache calls HttpCacheFactory again rather than
                // sharing one instance.
                Definitions.factory(BeanDefinition(Qualifiers.Root, Cache::class, null, HttpCacheFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, eo.b_2::class, null, JsonConverterFactory, 2), module)
                // AuthManager is a single, so every consumer that resolves it gets the same
                // object.
                val sessionStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, dq.AuthManager::class, null, ReminderSchedulerFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(sessionStoreInstance)
                }
                Definitions.factory(BeanDefinition(Qualifiers.Root, dq.AuthInterceptor::class, null, NotificationFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, dq.TokenAuthenticator::class, null, ChannelFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, dq.RequestInterceptor::class, null, EventTrackerFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ca.a_2::class, null, AnalyticsFactory, 2), module)
                // Added as a DefinitionWrapper straight onto the module rather than through
                // Definitions.factory; kind 2 still marks it as a factory.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, Interceptor::class, null, ApplicationAdapter, 2)))
                // Two definitions share this class and differ only by the qualifiers "auth" and
                // "noAuth"; neither is bound without a qualifier, so a lookup has to name one of
                // the two strings.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, rn.j0_2::class, StringQualifier("auth"), NetworkClientFactory, 2)))
                Definitions.factory(BeanDefinition(Qualifiers.Root, rn.j0_2::class, StringQualifier("noAuth"), AltNetworkClientFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, coil.ImageLoader::class, null, HttpClientFactory, 2), module)
            }
            // Index 2 binds Retrofit and one other type as singles, each eligible for eager
            // creation, and two types as factories.
            2 -> {
                Definitions.factory(BeanDefinition(Qualifiers.Root, mg.n_2::class, null, GsonFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, hp.a_2::class, null, AuthInterceptorFactory, 2), module)
                // Retrofit is a single, so one instance is shared by every consumer.
                val galleryRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, retrofit2.Retrofit::class, null, ApiServiceFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(galleryRepositoryInstance)
                }
                val crashReporterInstance = Definitions.single(BeanDefinition(Qualifiers.Root, jh.a_2::class, null, NtpClockFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(crashReporterInstance)
                }
            }
            // Index 3 registers the subscription and storage layer entirely as singles, each
            // queued for eager creation when createdAtStart is set.
            3 -> {
                val eraseUseCaseInstance = Definitions.single(BeanDefinition(Qualifiers.Root, EraseUseCase::class, null, PurchaseStoreFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(eraseUseCaseInstance)
                }
                val accountStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, app.remove.subscription.RemoteConfig::class, null, ConfigFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accountStoreInstance)
                }
                val subscriptionRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SubscriptionRepository::class, null, SubscriptionRepositoryFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(subscriptionRepositoryInstance)
                }
                val preferenceStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, app.remove.subscription.ProductStore::class, null, ProductFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(preferenceStoreInstance)
                }
                val deviceInfoProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, kr.StoragePolicy::class, null, StoragePolicyFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deviceInfoProviderInstance)
                }
                val appVersionProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, kr.AppStorage::class, null, StorageFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(appVersionProviderInstance)
                }
                val deviceRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, app.remove.subscription.SyncManager::class, null, SyncFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deviceRepositoryInstance)
                }
                val settingsRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SettingsRepository::class, null, AppStateFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(settingsRepositoryInstance)
                }
                // EraseRepository comes from ServiceDefinition.singleFactory, which looks up
                // ImageCache, bound under index 4, and EraseUseCase, bound at the top of this
                // branch; if storageModule is not loaded too, the ImageCache lookup has no
                // definition.
                val eraseRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, EraseRepository::class, null, ServiceDefinition.singleFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eraseRepositoryInstance)
                }
                // BillingManager is the last single in this group; its eager queueing follows the
                // same flag as the rest.
                val eraseSettingsInstance = Definitions.single(BeanDefinition(Qualifiers.Root, app.remove.subscription.BillingManager::class, null, BillingClientFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eraseSettingsInstance)
                }
            }
            // Index 4 binds ImageCache and EndpointService as singles; the one ImageCache instance
            // is what both ServiceDefinition paths receive.
            4 -> {
                val imageCacheInstance = Definitions.single(BeanDefinition(Qualifiers.Root, ImageCache::class, null, apiClientDefinition, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(imageCacheInstance)
                }
                val sessionConfigInstance = Definitions.single(BeanDefinition(Qualifiers.Root, dq.EndpointService::class, null, endpointServiceDefinition, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(sessionConfigInstance)
                }
            }
            else -> {
                // The else branch serves index 5 and any other index, registering the screen view
                // models and a few stores, all as factories, so each request gets a fresh instance
                // and none of them is created eagerly.
                Definitions.factory(BeanDefinition(Qualifiers.Root, app.remove.subscription.CounterStore::class, null, factoryDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SubscriptionViewModel::class, null, twentyThirdViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, DradeLinViewModel::class, null, twentyFourthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RemoveObjectViewModel::class, null, twentyFifthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, PremiumViewModel::class, null, twentySixthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ImagePickerViewModel::class, null, twentySeventhViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, nq.ToolViewModel::class, null, twentyEighthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RestyleViewModel::class, null, defaultViewModelDefinition, 2), module)
                // SettingViewModel is built by ServiceDefinition.viewModelFactory, which needs
                // EraseUseCase and SubscriptionRepository from index 3 and ImageCache from index
                // 4, and calls load on every new instance.
                Definitions.factory(BeanDefinition(Qualifiers.Root, SettingViewModel::class, null, ServiceDefinition.viewModelFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, app.share.PremiumSubscriptionViewModel::class, null, subscriptionViewModelDefinition, 2), module)
                // Added as a DefinitionWrapper directly, like the Interceptor binding under index
                // 1, while still kind 2.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, AnimeImageViewModel::class, null, subscriptionPlanViewModelDefinition, 2)))
                Definitions.factory(BeanDefinition(Qualifiers.Root, AnimeEffectsViewModel::class, null, subscriptionTrialViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SplashViewModel::class, null, uploadViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, HomeViewModel::class, null, sixthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, yq.RemoveRegionViewModel::class, null, seventhViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, EditBackgroundViewModel::class, null, backgroundEditViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, CropViewModel::class, null, cropViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, sq.CutoutViewModel::class, null, photoEditorViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, FilterViewModel::class, null, filterViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SkyWizardViewModel::class, null, skyWizardViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RestoreViewModel::class, null, fourteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ProfilePhotoViewModel::class, null, profilePhotoViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, OnboardingSubscriptionViewModel::class, null, sixteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ShareViewModel::class, null, seventeenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SettingsViewModel::class, null, eighteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, app.belrotro.BelroTroStore::class, null, nineteenthFactoryDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SuperBelroTroViewModel::class, null, twentiethViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, app.belrotro.BelroTroViewModel::class, null, twentyFirstViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, EnhanceViewModel::class, null, twentySecondViewModelDefinition, 2), module)
            }
        }
    }

    companion object {
        /**
         * Each val wraps one index from 0 to 5; screenModule's 5 has no branch of its own and
         * reaches invoke's else branch.
         */
        val primaryModule: ModuleDefinition = ModuleDefinition(0)
        val dataModule: ModuleDefinition = ModuleDefinition(1)
        val networkModule: ModuleDefinition = ModuleDefinition(2)
        val repositoryModule: ModuleDefinition = ModuleDefinition(3)
        val storageModule: ModuleDefinition = ModuleDefinition(4)
        val screenModule: ModuleDefinition = ModuleDefinition(5)
    }
}
