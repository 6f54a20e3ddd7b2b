package app.remove.image

/** The onboarding view model's name for the app's image files. */
typealias BitmapHandler = app.remove.subscription.ImageRepository
