package app.di2

import app.belrotro.BelroTroStateHolder
import app.belrotro.OnboardingUiState
import app.belrotro.SuperBelroTroViewModel
import app.di.ConfigProvider
import app.dradelin.DradeLinStore
import app.dradelin.DradeLinViewModel
import app.onboarding.SubscriptionViewModel as OnboardingSubscriptionViewModel
import app.premium.ui.PremiumViewModel
import app.premium2.SubscriptionViewModel
import app.remove.enhance.EnhanceViewModel
import app.remove.setting.SettingsViewModel
import app.remove.settingsflow.SettingViewModel
import app.remove.subscription.AccountStore
import app.remove.subscription.DeviceRepository
import app.remove.subscription.EraseConfig
import app.remove.subscription.EraseRepository
import app.remove.subscription.EraseSettings
import app.remove.subscription.EraseUseCase
import app.remove.subscription.PreferenceStore
import app.remove.subscription.SettingsRepository
import app.removeobject.RemoveObjectViewModel
import app.restore.RestoreViewModel
import app.share.ShareHandler
import app.share.ShareViewModel
import app.animeimage.AnimeImageViewModel
import app.splash.SplashViewModel
import datasource.ApiClientConfig
import datasource.ImageCache
import datasource.MediaCache
import datasource.MediaDao
import datasource.MediaRepository
import datasource.SessionConfig
import datasource.SessionStore
import gallery.GalleryRepository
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
import modules.ModuleDeclaration
import definitions.Definitions
import beans.BeanDefinition
import instances.DefinitionWrapper
import qualifier.Qualifier
import registry.Qualifiers
import network.HttpAuthClient
import network.NetworkStateProvider
import network.ServerConfig
import preferences.PreferenceProvider
import server.ServerEnvironment
import flags.FeatureFlags
import remoteconfig.RemoteConfig
import analytics.AnalyticsTracker
import crash.CrashReporter
import device.AppVersionProvider
import device.DeviceInfoProvider
import imageresult.ImageResultViewModel
import profile.ProfileViewModel
import export.ExportViewModel
import home.HomeViewModel

/**
 * Registers one fixed group of bean definitions into a module, chosen by index. Any index outside
 * 0..4 falls into the last branch, so screenModule (5) gets the screen definitions.
 */
class ModuleDefinition(private val index: Int) : (ModuleDeclaration) -> Unit {
    override fun invoke(module: ModuleDeclaration) {
        // Bean kind argument: 1 = single, 2 = factory
        when (index) {
            0 -> {
                // Factory beans are never added to eagerInstances. Only beans created with kind 1
                // can be queued for creation at start.
                Definitions.factory(BeanDefinition(Qualifiers.Root, ChannelCreator::class, null, AppDefinitions.ContextFactory, 2), module)
                val dradeLinStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, DradeLinStore::class, null, AppDefinitions.ClockBinding, 1), module)
                // Read once per branch and applied to every single in it, so within one module
                // either all singles are eager or none are.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    // Needs the instance returned by Definitions.single. A single that is not
                    // added here is built lazily on first lookup, even in an eager module.
                    module.eagerInstances.add(dradeLinStoreInstance)
                }
                val configProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, ConfigProvider::class, null, AppDefinitions.LocalStoreFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(configProviderInstance)
                }
            }
            1 -> {
                val apiClientConfigInstance = Definitions.single(BeanDefinition(Qualifiers.Root, ApiClientConfig::class, null, AppDefinitions.PreferencesStoreFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(apiClientConfigInstance)
                }
                // File is bound with no qualifier, so an unqualified request for File reaches this
                // definition.
                Definitions.factory(BeanDefinition(Qualifiers.Root, File::class, null, AppDefinitions.HttpCacheDirFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ServerConfig::class, null, AppDefinitions.HttpCacheFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, PreferenceProvider::class, null, AppDefinitions.JsonConverterFactory, 2), module)
                val sessionStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SessionStore::class, null, AppDefinitions.ReminderSchedulerFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(sessionStoreInstance)
                }
                Definitions.factory(BeanDefinition(Qualifiers.Root, MediaRepository::class, null, AppDefinitions.NotificationFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, MediaCache::class, null, AppDefinitions.ChannelFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, MediaDao::class, null, AppDefinitions.EventTrackerFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, FeatureFlags::class, null, AppDefinitions.AnalyticsFactory, 2), module)
                // Goes straight to module.add rather than through Definitions.factory, so whatever
                // that helper does beyond adding the definition is skipped here. Kind 2 still
                // marks it a factory.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, NetworkStateProvider::class, null, AppDefinitions.ApplicationAdapter, 2)))
                // HttpAuthClient is bound twice. Only the qualifiers "auth" and "noAuth" keep the
                // two apart, so a lookup must pass one of them, spelled exactly the same.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, HttpAuthClient::class, Qualifier("auth"), AppDefinitions.NetworkClientFactory, 2)))
                Definitions.factory(BeanDefinition(Qualifiers.Root, HttpAuthClient::class, Qualifier("noAuth"), AppDefinitions.AltNetworkClientFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ServerEnvironment::class, null, AppDefinitions.HttpClientFactory, 2), module)
            }
            2 -> {
                Definitions.factory(BeanDefinition(Qualifiers.Root, AnalyticsTracker::class, null, AppDefinitions.GsonFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RemoteConfig::class, null, AppDefinitions.AuthInterceptorFactory, 2), module)
                // GalleryRepository and CrashReporter are shared singles, while the other two
                // beans in this group are rebuilt on each lookup.
                val galleryRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, GalleryRepository::class, null, AppDefinitions.ApiServiceFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(galleryRepositoryInstance)
                }
                val crashReporterInstance = Definitions.single(BeanDefinition(Qualifiers.Root, CrashReporter::class, null, AppDefinitions.NtpClockFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(crashReporterInstance)
                }
            }
            3 -> {
                // Every binding in this group is a single, so each of these types is one shared
                // instance. Each one is eager when the module is created at start.
                val eraseUseCaseInstance = Definitions.single(BeanDefinition(Qualifiers.Root, EraseUseCase::class, null, AppDefinitions.PurchaseStoreFactory, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(eraseUseCaseInstance)
                }
                val accountStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, AccountStore::class, null, AppDefinitions.ConfigFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accountStoreInstance)
                }
                val subscriptionRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SubscriptionRepository::class, null, AppDefinitions.SubscriptionRepositoryFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(subscriptionRepositoryInstance)
                }
                val preferenceStoreInstance = Definitions.single(BeanDefinition(Qualifiers.Root, PreferenceStore::class, null, AppDefinitions.ProductFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(preferenceStoreInstance)
                }
                val deviceInfoProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, DeviceInfoProvider::class, null, AppDefinitions.StoragePolicyFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deviceInfoProviderInstance)
                }
                val appVersionProviderInstance = Definitions.single(BeanDefinition(Qualifiers.Root, AppVersionProvider::class, null, AppDefinitions.StorageFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(appVersionProviderInstance)
                }
                val deviceRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, DeviceRepository::class, null, AppDefinitions.SyncFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deviceRepositoryInstance)
                }
                val settingsRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SettingsRepository::class, null, AppDefinitions.AppStateFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(settingsRepositoryInstance)
                }
                // The factory behind this single resolves ImageCache and EraseUseCase. ImageCache
                // is declared in storageModule, so that module must be loaded too, or creating
                // this bean at start fails.
                val eraseRepositoryInstance = Definitions.single(BeanDefinition(Qualifiers.Root, EraseRepository::class, null, ServiceDefinition.singleFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eraseRepositoryInstance)
                }
                val eraseSettingsInstance = Definitions.single(BeanDefinition(Qualifiers.Root, EraseSettings::class, null, AppDefinitions.BillingClientFactory, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eraseSettingsInstance)
                }
            }
            4 -> {
                // ImageCache is resolved by both EraseRepository and SettingViewModel, so this
                // group must be loaded with repositoryModule and screenModule.
                val imageCacheInstance = Definitions.single(BeanDefinition(Qualifiers.Root, ImageCache::class, null, ModuleDefinitions.apiClientDefinition, 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(imageCacheInstance)
                }
                val sessionConfigInstance = Definitions.single(BeanDefinition(Qualifiers.Root, SessionConfig::class, null, ModuleDefinitions.endpointServiceDefinition, 1), module)
                if (createdAtStart) {
                    module.eagerInstances.add(sessionConfigInstance)
                }
            }
            else -> {
                // Everything in this group is a factory. Each lookup builds a new instance, and
                // nothing is queued for creation at start even when createdAtStart is set.
                Definitions.factory(BeanDefinition(Qualifiers.Root, EraseConfig::class, null, ModuleDefinitions.factoryDefinition, 2), module)
                // This SubscriptionViewModel is distinct from the aliased
                // OnboardingSubscriptionViewModel below. Both are keyed by their class, so the
                // matching simple names do not collide.
                Definitions.factory(BeanDefinition(Qualifiers.Root, SubscriptionViewModel::class, null, ModuleDefinitions.twentyThirdViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, DradeLinViewModel::class, null, ModuleDefinitions.twentyFourthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RemoveObjectViewModel::class, null, ModuleDefinitions.twentyFifthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, PremiumViewModel::class, null, ModuleDefinitions.twentySixthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ImagePickerViewModel::class, null, ModuleDefinitions.twentySeventhViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ImageResultViewModel::class, null, ModuleDefinitions.twentyEighthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RestyleViewModel::class, null, ModuleDefinitions.defaultViewModelDefinition, 2), module)
                // Its builder calls load() before returning, and because this is a factory, load()
                // runs on every lookup.
                Definitions.factory(BeanDefinition(Qualifiers.Root, SettingViewModel::class, null, ServiceDefinition.viewModelFactory, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ShareHandler::class, null, ModuleDefinitions.subscriptionViewModelDefinition, 2), module)
                // Also goes through module.add directly instead of Definitions.factory, as kind 2.
                module.add(DefinitionWrapper(BeanDefinition(Qualifiers.Root, AnimeImageViewModel::class, null, ModuleDefinitions.subscriptionPlanViewModelDefinition, 2)))
                Definitions.factory(BeanDefinition(Qualifiers.Root, AnimeEffectsViewModel::class, null, ModuleDefinitions.subscriptionTrialViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SplashViewModel::class, null, ModuleDefinitions.uploadViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, HomeViewModel::class, null, ModuleDefinitions.sixthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ExportViewModel::class, null, ModuleDefinitions.seventhViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, EditBackgroundViewModel::class, null, ModuleDefinitions.backgroundEditViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, CropViewModel::class, null, ModuleDefinitions.cropViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ProfileViewModel::class, null, ModuleDefinitions.photoEditorViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, FilterViewModel::class, null, ModuleDefinitions.filterViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SkyWizardViewModel::class, null, ModuleDefinitions.skyWizardViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, RestoreViewModel::class, null, ModuleDefinitions.fourteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ProfilePhotoViewModel::class, null, ModuleDefinitions.profilePhotoViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, OnboardingSubscriptionViewModel::class, null, ModuleDefinitions.sixteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, ShareViewModel::class, null, ModuleDefinitions.seventeenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SettingsViewModel::class, null, ModuleDefinitions.eighteenthViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, BelroTroStateHolder::class, null, ModuleDefinitions.nineteenthFactoryDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, SuperBelroTroViewModel::class, null, ModuleDefinitions.twentiethViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, OnboardingUiState::class, null, ModuleDefinitions.twentyFirstViewModelDefinition, 2), module)
                Definitions.factory(BeanDefinition(Qualifiers.Root, EnhanceViewModel::class, null, ModuleDefinitions.twentySecondViewModelDefinition, 2), module)
            }
        }
    }

    /**
     * Each index must stay in step with a when branch. Changing a number changes which group that
     * module registers.
     */
    companion object {
        val primaryModule: ModuleDefinition = ModuleDefinition(0)
        val dataModule: ModuleDefinition = ModuleDefinition(1)
        val networkModule: ModuleDefinition = ModuleDefinition(2)
        val repositoryModule: ModuleDefinition = ModuleDefinition(3)
        val storageModule: ModuleDefinition = ModuleDefinition(4)
        val screenModule: ModuleDefinition = ModuleDefinition(5)
    }
}
