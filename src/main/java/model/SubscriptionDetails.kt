package model

/** The subscription state a view model starts with. */
class SubscriptionDetails
