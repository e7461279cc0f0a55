package app.norvitra.ui

/** How the passport maker saves (written from its callers: EditorClickHandler kind 1 gates FREE behind a rewarded ad, PRO saves at once). */
enum class SaveOption {
    FREE,
    PRO,
}
