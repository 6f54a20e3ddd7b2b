package app.data

/** The enhance screen's name for the remote config. */
typealias AppRemoteConfig = app.remove.subscription.RemoteConfig
