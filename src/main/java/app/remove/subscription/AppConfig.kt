package app.remove.subscription

/** The app's configuration as the image picker's view model is given it; nothing is read from it yet. */
class AppConfig
