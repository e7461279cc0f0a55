package toolbar

/** The editors' save button: disabled, enabled, or enabled but over the daily limit (opens premium). */
enum class SaveButtonState {
    DISABLE,
    ENABLE,
    LIMIT,
}
