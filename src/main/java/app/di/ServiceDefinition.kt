/*
 * Defines the Koin constructor lambdas for the ad managers. Each one gets the Android context from
 * Koin, and every other argument is resolved by type with get(), so each of those types must be
 * registered in the graph when the definition first runs.
 */
package app.di

import ads.AdsManager
import ads.InterstitialAdManager
import ads.RewardedAdManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ixvelio.app.remove.ads.admob.OpenAdsManager

internal val SERVICE_FACTORY: Definition<InterstitialAdManager> = {
    InterstitialAdManager(androidContext())
}

internal val PAGE_FACTORY: Definition<RewardedAdManager> = {
    RewardedAdManager(androidContext(), get())
}

/**
 * The four get() calls resolve by the types of the AdsManager constructor parameters, in their
 * declared order.
 */
internal val SESSION_SINGLE: Definition<AdsManager> = {
    AdsManager(
        androidContext(),
        get(),
        get(),
        get(),
        get()
    )
}

internal val ADS_SINGLE: Definition<OpenAdsManager> = {
    OpenAdsManager(androidContext(), get())
}
