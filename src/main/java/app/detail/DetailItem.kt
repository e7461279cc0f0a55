package app.detail

/** An item a list opens in its detail screen (the app's missing class, written from its caller: CallbackDispatcher kind 19 opens route "detail?id=<id>"). */
data class DetailItem(val id: String)
