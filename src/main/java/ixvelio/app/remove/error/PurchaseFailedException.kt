package ixvelio.app.remove.error

/** A purchase flow that the store did not launch or complete. */
class PurchaseFailedException(message: String) : Exception(message)
