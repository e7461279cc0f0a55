package status

/** Where a screen's long operation stands. */
sealed class UiStatus {
    object Idle : UiStatus()
    object Loading : UiStatus()
    object Success : UiStatus()
    object Error : UiStatus()
    object NoInternet : UiStatus()
}
