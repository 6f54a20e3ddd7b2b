/*
 * Defines Koin factory lambdas that each pull their dependencies from the Scope at the moment they
 * are invoked and return a new object, ignoring the ParametersHolder. The shared Retrofit yields
 * ApiService, which most view models here receive along with an ImageRepository, a
 * SubscriptionRepository and the Android context. EndpointService is the exception: it builds a
 * separate Retrofit over the "noAuth" OkHttpClient. Nothing runs when this file loads, but every
 * type a lambda resolves must be registered before that lambda is first invoked, or resolution
 * fails at runtime.
 */
package app.di2

import android.content.Context
import ar.PlanViewModel
import app.restore.RestoreViewModel
import dq.ApiService
import dq.EndpointService
import app.remove.subscription.BillingRepository
import app.remove.subscription.CounterStore
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import app.remove.enhance.EnhanceViewModel
import app.remove.setting.SettingsViewModel
import app.animeimage.AnimeImageViewModel
import hp.JsonConverterFactory
import app.splash.SplashViewModel
import app.removeobject.RemoveObjectViewModel
import app.belrotro.BelroTroStore
import app.belrotro.BelroTroViewModel
import app.belrotro.SuperBelroTroViewModel
import nq.ToolViewModel
import okhttp3.OkHttpClient
import app.premium2.SubscriptionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.dradelin.DradeLinViewModel
import restyle.RestyleViewModel
import retrofit2.Retrofit
import app.onboarding.SubscriptionViewModel as OnboardingSubscriptionViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.anime.effects.AnimeEffectsViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import sq.CutoutViewModel
import app.premium.ui.PremiumViewModel
import billing.SubscriptionArgs
import purchase.PurchaseStatusStream
import app.share.PremiumSubscriptionViewModel
import app.share.ShareViewModel
import yq.RemoveRegionViewModel

/**
 * Uses whatever unqualified Retrofit the scope holds, so this service inherits that instance's
 * base URL, client and converters, unlike EndpointService below; each invocation calls create and
 * gets a fresh proxy.
 */
internal val apiClientDefinition: Function2<Scope, ParametersHolder, ApiService> = { scope, _ ->
    scope.get<Retrofit>().create(ApiService::class.java)
}

// Endpoint service on the base endpoint, using the client registered without auth
internal val endpointServiceDefinition: Function2<Scope, ParametersHolder, EndpointService> = { scope, _ ->
    val appContext = scope.get<Context>()
    val noAuthClient = scope.get<OkHttpClient>(StringQualifier("noAuth"))
    val jsonFactory = scope.get<JsonConverterFactory>()
    
    Retrofit.Builder()
        .client(noAuthClient)
        .baseUrl(appContext.getString(R.string.base_endpoint))
        .addConverterFactory(jsonFactory)
        .build()
        .create(EndpointService::class.java)
}

/**
 * Resolves the four usual dependencies, constructs the view model, and calls refreshCounter on it
 * before returning, so every resolver receives an instance that has already had that call made
 * once.
 */
internal val subscriptionViewModelDefinition: Function2<Scope, ParametersHolder, PremiumSubscriptionViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    
    PremiumSubscriptionViewModel(imgRepo, subRepo, app, api).apply {
        // Runs inside the definition on every resolution; moving it out means callers must trigger
        // the refresh themselves.
        refreshCounter()
    }
}

/**
 * Builds AnimeImageViewModel with named arguments, each resolved by its parameter type with no
 * qualifier, plus a BillingRepository beyond the usual four.
 */
internal val subscriptionPlanViewModelDefinition: Function2<Scope, ParametersHolder, AnimeImageViewModel> = { scope, _ ->
    AnimeImageViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        billingRepository = scope.get()
    )
}

/**
 * Takes the same five dependencies as the definition above, fetched into locals first and passed
 * by position, so their order must match the constructor.
 */
internal val subscriptionTrialViewModelDefinition: Function2<Scope, ParametersHolder, AnimeEffectsViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    val billing = scope.get<BillingRepository>()
    
    AnimeEffectsViewModel(imgRepo, subRepo, app, api, billing)
}

/**
 * Six dependencies; processingRepository and settingsRepository are resolved by their parameter
 * types like the rest, so both need default bindings.
 */
internal val uploadViewModelDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = { scope, _ ->
    SplashViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        processingRepository = scope.get(),
        settingsRepository = scope.get()
    )
}

/**
 * One of four definitions with identical wiring (image and subscription repositories, context,
 * ApiService, SettingsStore); a change to one constructor's order does not carry over to the
 * others.
 */
internal val sixthViewModelDefinition: Function2<Scope, ParametersHolder, PlanViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    val settings = scope.get<SettingsStore>()
    
    PlanViewModel(imgRepo, subRepo, app, api, settings)
}

/**
 * Same five positional dependencies as PlanViewModel, including SettingsStore.
 */
internal val seventhViewModelDefinition: Function2<Scope, ParametersHolder, RemoveRegionViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    val settings = scope.get<SettingsStore>()
    
    RemoveRegionViewModel(imgRepo, subRepo, app, api, settings)
}

/**
 * Same positional wiring as the two definitions above.
 */
internal val backgroundEditViewModelDefinition: Function2<Scope, ParametersHolder, EditBackgroundViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    val settings = scope.get<SettingsStore>()
    
    EditBackgroundViewModel(imgRepo, subRepo, app, api, settings)
}

/**
 * Same positional wiring, ending with SettingsStore.
 */
internal val cropViewModelDefinition: Function2<Scope, ParametersHolder, CropViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    val settings = scope.get<SettingsStore>()
    
    CropViewModel(imgRepo, subRepo, app, api, settings)
}

/**
 * Only the four common dependencies, passed by name.
 */
internal val photoEditorViewModelDefinition: Function2<Scope, ParametersHolder, CutoutViewModel> = { scope, _ ->
    CutoutViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get()
    )
}

/**
 * Four common dependencies passed by position.
 */
internal val filterViewModelDefinition: Function2<Scope, ParametersHolder, FilterViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    
    FilterViewModel(imgRepo, subRepo, app, api)
}

/**
 * Needs nothing from the container; both lambda parameters are ignored and each invocation returns
 * a new CounterStore.
 */
internal val factoryDefinition: Function2<Scope, ParametersHolder, CounterStore> = { _, _ ->
    CounterStore()
}

/**
 * Four common dependencies, positional.
 */
internal val skyWizardViewModelDefinition: Function2<Scope, ParametersHolder, SkyWizardViewModel> = { scope, _ ->
    val imgRepo = scope.get<ImageRepository>()
    val subRepo = scope.get<SubscriptionRepository>()
    val app = scope.androidContext()
    val api = scope.get<ApiService>()
    
    SkyWizardViewModel(imgRepo, subRepo, app, api)
}

/**
 * Adds billingRepository to the common four; all arguments are unqualified lookups.
 */
internal val fourteenthViewModelDefinition: Function2<Scope, ParametersHolder, RestoreViewModel> = { scope, _ ->
    RestoreViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        billingRepository = scope.get()
    )
}

/**
 * Common four dependencies, by name.
 */
internal val profilePhotoViewModelDefinition: Function2<Scope, ParametersHolder, ProfilePhotoViewModel> = { scope, _ ->
    ProfilePhotoViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get()
    )
}

/**
 * Does not follow the common pattern: apart from the context, all five arguments are unqualified
 * lookups whose types come only from the constructor's parameters.
 */
internal val sixteenthViewModelDefinition: Function2<Scope, ParametersHolder, OnboardingSubscriptionViewModel> = { scope, _ ->
    OnboardingSubscriptionViewModel(
        context = scope.androidContext(),
        billingManager = scope.get(),
        bitmapHandler = scope.get(),
        dailyLimitConfig = scope.get(),
        navigator = scope.get(),
        repository = scope.get()
    )
}

/**
 * Common four dependencies, by name.
 */
internal val seventeenthViewModelDefinition: Function2<Scope, ParametersHolder, ShareViewModel> = { scope, _ ->
    ShareViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get()
    )
}

/**
 * No dependencies; a new SettingsViewModel per invocation.
 */
internal val eighteenthViewModelDefinition: Function2<Scope, ParametersHolder, SettingsViewModel> = { _, _ ->
    SettingsViewModel()
}

/**
 * Both SuperBelroTroViewModel and BelroTroViewModel take this type as resultStore. Whether
 * they share one instance depends on how this definition is registered.
 */
internal val nineteenthFactoryDefinition: Function2<Scope, ParametersHolder, BelroTroStore> = { scope, _ ->
    BelroTroStore(
        application = scope.androidContext(),
        cacheProvider = scope.get()
    )
}

/**
 * Arguments are positional, and a Tracker is constructed inline around one resolved dependency
 * instead of being fetched, so each resolution gets its own Tracker that no other object shares.
 */
internal val twentiethViewModelDefinition: Function2<Scope, ParametersHolder, SuperBelroTroViewModel> = { scope, _ ->
    SuperBelroTroViewModel(
        scope.get(),
        scope.get(),
        scope.androidContext(),
        app.tracking.Tracker(scope.get()),
        scope.get()
    )
}

/**
 * resultStore is resolved by its parameter type with no qualifier, the same way as the other four
 * arguments.
 */
internal val twentyFirstViewModelDefinition: Function2<Scope, ParametersHolder, BelroTroViewModel> = { scope, _ ->
    BelroTroViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        resultStore = scope.get()
    )
}

/**
 * The SavedStateHandle is requested from the scope like any other dependency, so resolution fails
 * unless the calling scope can supply one.
 */
internal val twentySecondViewModelDefinition: Function2<Scope, ParametersHolder, EnhanceViewModel> = { scope, _ ->
    EnhanceViewModel(
        savedStateHandle = scope.get(),
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get()
    )
}

/**
 * Explicit type arguments pin bitmapHandler to ImageRepository and call to ApiService; the fully
 * qualified names match the imported types.
 */
internal val twentyThirdViewModelDefinition: Function2<Scope, ParametersHolder, SubscriptionViewModel> = { scope, _ ->
    SubscriptionViewModel(
        bitmapHandler = scope.get<app.remove.subscription.ImageRepository>(),
        subscriptionRepository = scope.get(),
        context = scope.androidContext(),
        call = scope.get<dq.ApiService>()
    )
}

/**
 * Also needs a SavedStateHandle from the scope, plus processing and settings repositories, seven
 * arguments in all.
 */
internal val twentyFourthViewModelDefinition: Function2<Scope, ParametersHolder, DradeLinViewModel> = { scope, _ ->
    DradeLinViewModel(
        savedStateHandle = scope.get(),
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        processingRepository = scope.get(),
        settingsRepository = scope.get()
    )
}

/**
 * eraseRepository and counterStore are unqualified lookups alongside the common four.
 */
internal val twentyFifthViewModelDefinition: Function2<Scope, ParametersHolder, RemoveObjectViewModel> = { scope, _ ->
    RemoveObjectViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        application = scope.androidContext(),
        apiService = scope.get(),
        eraseRepository = scope.get(),
        counterStore = scope.get()
    )
}

/**
 * SubscriptionArgs and PurchaseStatusStream are constructed here around one resolved value each,
 * so both are new per resolution; androidApplication() requires the context given to Koin to be an
 * Application.
 */
internal val twentySixthViewModelDefinition: Function2<Scope, ParametersHolder, PremiumViewModel> = { scope, _ ->
    PremiumViewModel(SubscriptionArgs(scope.get()), scope.get(), scope.androidApplication(), PurchaseStatusStream(scope.get()))
}

/**
 * All five arguments are inferred from the constructor's parameter types, so a signature change
 * still compiles here and only shows up at runtime if a type is not registered.
 */
internal val twentySeventhViewModelDefinition: Function2<Scope, ParametersHolder, ImagePickerViewModel> = { scope, _ ->
    ImagePickerViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

/**
 * The context is fetched as an ordinary Context binding rather than through androidContext() as
 * most definitions here do.
 */
internal val twentyEighthViewModelDefinition: Function2<Scope, ParametersHolder, ToolViewModel> = { scope, _ ->
    ToolViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        context = scope.get(),
        apiService = scope.get(),
        processorConfig = scope.get()
    )
}

/**
 * Same context lookup as above, with the common repositories and ApiService.
 */
internal val defaultViewModelDefinition: Function2<Scope, ParametersHolder, RestyleViewModel> = { scope, _ ->
    RestyleViewModel(
        imageRepository = scope.get(),
        subscriptionRepository = scope.get(),
        context = scope.get(),
        apiService = scope.get()
    )
}
