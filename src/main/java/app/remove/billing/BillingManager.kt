package app.remove.billing

/** The onboarding view model's name for the billing manager. */
typealias BillingManager = app.remove.subscription.BillingManager
