package app.toast

/** The kind of an in-app toast, which sets its colour. */
enum class ToastType { SUCCESS, WARNING }
