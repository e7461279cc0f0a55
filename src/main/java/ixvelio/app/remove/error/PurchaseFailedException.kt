package ixvelio.app.remove.error

/** A purchase flow that the store refused to start (logged with the product and the store's message). */
class PurchaseFailedException(message: String) : Exception(message)
