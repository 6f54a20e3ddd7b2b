/*
 * Builds the Koin module, with the interstitial and rewarded managers as factories and the others
 * as singletons.
 */
package app.di

import org.koin.dsl.module

val MODULE = module {
    factory(definition = SERVICE_FACTORY)
    factory(definition = PAGE_FACTORY)
    single(definition = SESSION_SINGLE)
    single(definition = ADS_SINGLE)
}
