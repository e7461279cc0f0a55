package app.billing

/** The remove-object screen's image store (its bitmaps are kept by AppRepository's files). */
class BitmapStore
