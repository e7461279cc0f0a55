package app.dialog

/** Which failure ErrorDialog reports: no internet (its layout's texts) or the server (API). */
enum class ErrorDialogKind {
    INTERNET,
    API,
}
