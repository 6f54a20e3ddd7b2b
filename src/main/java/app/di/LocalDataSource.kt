/*
 * Declares two aliases that both resolve to the same notification channel creator type.
 */
package app.di

/** The DI modules' names for the notification channel creator. */
typealias LocalDataSource = notifications.ChannelCreator
typealias FeatureDependency = notifications.ChannelCreator
