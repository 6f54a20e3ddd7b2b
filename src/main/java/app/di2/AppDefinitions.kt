/*
 * Each value here is a Koin definition, a `Scope.(ParametersHolder) -> T` lambda that builds one
 * object when run. Together they cover local stores, an NTP-synced clock, a Gson instance, two
 * HTTP clients, an API service, an auth chain and the subscription and billing managers. Network
 * data runs in this order: HttpCacheDirFactory, then HttpCacheFactory, then both client factories,
 * then ApiServiceFactory, which takes the client bound under the "auth" qualifier. A factory gets
 * its inputs only when it runs, so no fixed call order is needed, but each input type must have
 * its own binding.
 */
package app.di2

import com.lyft.kronos.DefaultParam
import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.ToNumberPolicy
import com.google.gson.ToNumberStrategy
import dp.a
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.vungle.ads.internal.network.o_2

import dq.UserRepository

import app.remove.subscription.RemoteConfig

import gp.u0_2

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit


import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.internal.checkDuration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import rn.i0
import rn.j0_2

import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository

import uk.m1_2

val ContextFactory: Scope.(ParametersHolder) -> app.di.LocalDataSource = { app.di.LocalDataSource(m1_2.e(this)) }

/**
 * The clock passed in has the same type that NtpClockFactory returns.
 */
val ClockBinding: Scope.(ParametersHolder) -> app.dradelin.ClockService = {
    app.dradelin.ClockService(a(null, jh.a_2::class, null) as jh.a_2)
}

val LocalStoreFactory: Scope.(ParametersHolder) -> notifications.LocalStore = { notifications.LocalStore(m1_2.e(this)) }

val ApplicationAdapter: Scope.(ParametersHolder) -> o_2 = { o_2(m1_2.c(this), 1) }

/**
 * This client adds AuthInterceptor, RequestInterceptor, TokenAuthenticator and an event listener
 * to the setup that AltNetworkClientFactory uses.
 */
val NetworkClientFactory: Scope.(ParametersHolder) -> j0_2 = {
    val cache = a(null, Cache::class, null) as Cache
    val loggingInterceptor = a(null, eo.b_2::class, null) as eo.b_2
    val authInterceptor = a(null, dq.AuthInterceptor::class, null) as dq.AuthInterceptor
    val authenticator = a(null, dq.TokenAuthenticator::class, null) as dq.TokenAuthenticator
    val interceptor = a(null, Interceptor::class, null) as Interceptor
    val requestInterceptor = a(null, dq.RequestInterceptor::class, null) as dq.RequestInterceptor
    val analyticsInterceptor = a(null, ca.a_2::class, null) as ca.a_2
    j0_2(i0().apply {
        // This Cache is the one HttpCacheFactory builds over the HttpCache directory, capped at
        // 10,000,000 bytes.
        k = cache
        d.add(loggingInterceptor)
        a(interceptor)
        a(authInterceptor)
        a(requestInterceptor)
        a(analyticsInterceptor)
        g = authenticator
        // Each of the three timeouts reads the remote config separately. When
        // requestTimeoutInSecond is null, it falls back to 15 seconds.
        b(
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
        c(
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
        // okhttp's checkDuration turns the value into milliseconds, so 15 seconds gives 15000. It
        // throws on a negative value.
        A = checkDuration(
            "timeout",
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
        e = ff.f_2(NetworkEventListener(), 12)
    })
}

/**
 * This client has the same cache, logging, unqualified Interceptor, analytics interceptor and
 * timeouts as the one above. It has no auth pieces, no authenticator and no event listener.
 */
val AltNetworkClientFactory: Scope.(ParametersHolder) -> j0_2 = {
    val cache = a(null, Cache::class, null) as Cache
    val loggingInterceptor = a(null, eo.b_2::class, null) as eo.b_2
    val interceptor = a(null, Interceptor::class, null) as Interceptor
    val analyticsInterceptor = a(null, ca.a_2::class, null) as ca.a_2
    j0_2(i0().apply {
        k = cache
        d.add(loggingInterceptor)
        a(interceptor)
        a(analyticsInterceptor)
        b(
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
        c(
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
        A = checkDuration(
            "timeout",
            RemoteConfig.config().requestTimeoutInSecond ?: 15L,
            TimeUnit.SECONDS
        )
    })
}

/**
 * The declared result is Any, so anything that needs a concrete type has to cast the built object.
 */
val HttpClientFactory: Scope.(ParametersHolder) -> Any = {
    val application: Application = m1_2.c(this)
    val builder = o7.i_2(application)
    builder.b = z7.a_2.a(builder.b, null, null, 1, 24575)
    val options = builder.h
    // Same options, with the third flag switched off
    builder.h = e8.i_2(options.a, options.b, false, options.d, options.e)
    builder.a()
}

val PreferencesStoreFactory: Scope.(ParametersHolder) -> dq.PreferencesStore = {
    dq.PreferencesStore(m1_2.e(this))
}

/**
 * The result of mkdir is ignored. An existing directory is reused as is, and the File comes back
 * even if it could not be created.
 */
val HttpCacheDirFactory: Scope.(ParametersHolder) -> File = {
    val cacheDir = File(m1_2.e(this).cacheDir, "HttpCache")
    cacheDir.mkdir()
    cacheDir
}

/**
 * The directory comes from the File binding above. The cache is capped at 10,000,000 bytes.
 */
val HttpCacheFactory: Scope.(ParametersHolder) -> Cache = {
    Cache(
        a(null, File::class, null) as File,
        10000000L
    )
}

/**
 * Both network client factories add this same type to the builder's d list before any other
 * interceptor.
 */
val JsonConverterFactory: Scope.(ParametersHolder) -> eo.b_2 = {
    eo.b_2().apply {
        b = 1
    }
}

/**
 * This AuthManager is built from the NTP clock, the application, the preferences store and the
 * AuthService. NotificationFactory and ChannelFactory both take it, so it feeds both the
 * interceptor and the authenticator of the auth client.
 */
val ReminderSchedulerFactory: Scope.(ParametersHolder) -> dq.AuthManager = {
    val clock = a(null, jh.a_2::class, null) as jh.a_2
    val application: Application = m1_2.c(this)
    val preferencesStore = a(null, dq.PreferencesStore::class, null) as dq.PreferencesStore
    val authService = a(null, dq.AuthService::class, null) as dq.AuthService
    dq.AuthManager(
        clock,
        application,
        preferencesStore,
        authService
    )
}

/**
 * The result is bound as dq.AuthInterceptor, and NetworkClientFactory asks for that type.
 */
val NotificationFactory: Scope.(ParametersHolder) -> dq.AuthInterceptor = {
    val authManager = a(null, dq.AuthManager::class, null) as dq.AuthManager
    dq.AuthInterceptor(
        authManager,
        m1_2.c(this)
    )
}

/**
 * TokenAuthenticator wraps the same AuthManager type. NetworkClientFactory sets it on the
 * builder's g field.
 */
val ChannelFactory: Scope.(ParametersHolder) -> dq.TokenAuthenticator = {
    dq.TokenAuthenticator(a(null, dq.AuthManager::class, null) as dq.AuthManager)
}

val EventTrackerFactory: Scope.(ParametersHolder) -> dq.RequestInterceptor = {
    dq.RequestInterceptor()
}

/**
 * The value from m1_2.c is discarded, and ca.a_2 is built with no arguments.
 */
val AnalyticsFactory: Scope.(ParametersHolder) -> ca.a_2 = {
    m1_2.c(this)
    ca.a_2()
}

/**
 * IDENTITY keeps the field names as written. Values read into Object fields become Double, while
 * Number fields stay lazily parsed. Both lists start empty, so allFactories gets a capacity of 0 +
 * 0 + 3 = 3 but ends up empty after the reversals. If entries were ever added, plain factories
 * would come first in reverse order, followed by the reversed hierarchy factories.
 */
val GsonFactory: Scope.(ParametersHolder) -> mg.n_2 = {
    val excluder = og.h_2.c
    val namingStrategy: FieldNamingStrategy = FieldNamingPolicy.IDENTITY
    val instanceCreators = HashMap<java.lang.reflect.Type, Any>()
    val factories = ArrayList<Any>()
    val hierarchyFactories = ArrayList<Any>()
    val objectStrategy: ToNumberStrategy = ToNumberPolicy.DOUBLE
    val numberStrategy: ToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER
    val size = factories.size
    val allFactories = ArrayList<Any>(hierarchyFactories.size + size + 3)
    allFactories.addAll(factories)
    Collections.reverse(allFactories)
    val reversedHierarchyFactories = ArrayList<Any>(hierarchyFactories)
    Collections.reverse(reversedHierarchyFactories)
    allFactories.addAll(reversedHierarchyFactories)
    mg.n_2(
        excluder,
        namingStrategy,
        instanceCreators,
        true,
        true,
        1,
        factories,
        hierarchyFactories,
        allFactories,
        objectStrategy,
        numberStrategy,
    )
}

/**
 * This hp.a_2 wraps the mg.n_2 that GsonFactory returns. ApiServiceFactory adds it as its
 * converter.
 */
val AuthInterceptorFactory: Scope.(ParametersHolder) -> hp.a_2 = {
    hp.a_2(a(null, mg.n_2::class, null) as mg.n_2)
}

/**
 * This requires a j0_2 bound under StringQualifier("auth"). An unqualified j0_2 binding does not
 * satisfy this lookup.
 */
val ApiServiceFactory: Scope.(ParametersHolder) -> Any = {
    val context: Context = m1_2.c(this)
    val authQualifier = StringQualifier("auth")
    val client = a(null, j0_2::class, authQualifier) as j0_2
    val converterFactory = a(null, hp.a_2::class, null) as hp.a_2
    u0_2().apply {
        b = client
        // The base endpoint is a string resource, so it is fixed at build time rather than taken
        // from RemoteConfig.
        a(context.getString(R.string.base_endpoint))
        d.add(converterFactory)
    }.b()
}

// Clock synced over NTP, keeping its sync responses in shared preferences
val NtpClockFactory: Scope.(ParametersHolder) -> jh.a_2 = {
    val context: Context = m1_2.c(this)
    val ntpHosts = DefaultParam.NTP_HOSTS
    val requestTimeout = DefaultParam.TIMEOUT_MS
    val requestAttempts = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS
    val minimumResponses = DefaultParam.CACHE_EXPIRATION_MS
    val cacheExpiration = DefaultParam.MAX_NTP_RESPONSE_TIME_MS

    val clock = wf.b_2()
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "com.lyft.kronos.shared_preferences",
            Context.MODE_PRIVATE
        )
    val storage = com.facebook.a_2(sharedPreferences)
    if ((clock as Any) is jh.a_2) {
        // The local clock must not be of the same type as the clock this factory returns. Here
        // wf.b_2 is checked, and the factory throws before any NTP part is built if it matches.
        throw java.lang.IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
    }
    val statistics = kh.a_2()
    val diagnostics = kh.a_2()
    val ntpClient = kh.b_2(clock, statistics, diagnostics)
    val responseCache = kh.c_2(storage, clock)
    jh.a_2(
        kh.f_2(
            ntpClient,
            clock,
            responseCache,
            ntpHosts,
            requestTimeout,
            requestAttempts,
            minimumResponses,
            cacheExpiration,
        ), clock
    )
}

/**
 * BillingManager gets only the value from m1_2.e, with no other bindings.
 */
val BillingClientFactory: Scope.(ParametersHolder) -> app.remove.subscription.BillingManager = {
    app.remove.subscription.BillingManager(m1_2.e(this))
}

val PurchaseStoreFactory: Scope.(ParametersHolder) -> app.remove.subscription.PurchaseStore = {
    app.remove.subscription.PurchaseStore()
}

/**
 * The RemoteConfig object itself is returned, so every lookup gets that one object. The network
 * clients read their timeouts from it directly.
 */
val ConfigFactory: Scope.(ParametersHolder) -> RemoteConfig = {
    RemoteConfig
}

val ProductFactory: Scope.(ParametersHolder) -> app.remove.subscription.ProductStore = {
    app.remove.subscription.ProductStore(m1_2.c(this))
}

/**
 * RemoteConfig here comes from ConfigFactory. The Context and UserRepository come from their own
 * bindings.
 */
val SubscriptionRepositoryFactory: Scope.(ParametersHolder) -> SubscriptionRepository = {
    val context = a(null, Context::class, null) as Context
    val remoteConfig = a(null, RemoteConfig::class, null) as RemoteConfig
    val userRepository = a(null, UserRepository::class, null) as UserRepository
    SubscriptionRepository(
        context,
        remoteConfig,
        userRepository
    )
}

val StoragePolicyFactory: Scope.(ParametersHolder) -> kr.StoragePolicy = {
    kr.StoragePolicy(m1_2.c(this))
}

val StorageFactory: Scope.(ParametersHolder) -> kr.AppStorage = {
    kr.AppStorage(m1_2.c(this))
}

/**
 * The AppStorage passed in is what StorageFactory builds from m1_2.c.
 */
val SyncFactory: Scope.(ParametersHolder) -> app.remove.subscription.SyncManager = {
    val application: Application = m1_2.c(this)
    val userRepository = a(null, UserRepository::class, null) as UserRepository
    val storage = a(null, kr.AppStorage::class, null) as kr.AppStorage
    app.remove.subscription.SyncManager(
        application,
        userRepository,
        storage
    )
}

/**
 * PurchaseStore comes from PurchaseStoreFactory, which builds it with no arguments.
 */
val AppStateFactory: Scope.(ParametersHolder) -> app.remove.subscription.AppStateManager = {
    val application: Application = m1_2.c(this)
    app.remove.subscription.AppStateManager(
        application,
        a(null, app.remove.subscription.PurchaseStore::class, null) as app.remove.subscription.PurchaseStore
    )
}
