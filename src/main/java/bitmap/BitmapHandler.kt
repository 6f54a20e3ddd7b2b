package bitmap

/** The subscription view model's name for the image repository. */
typealias BitmapHandler = app.remove.subscription.ImageRepository
