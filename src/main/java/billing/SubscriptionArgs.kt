package billing

import app.remove.subscription.ImageRepository

/** What the premium view model is built with for the subscription base: the image store. */
class SubscriptionArgs(val imageRepository: ImageRepository)
