package app.premium

/**
 * Where the premium screen goes once it closes (the app's missing class, written from its caller: CallbackDispatcher
 * kind 20 asks for home when the screen was opened to lead home): PremiumPlanActivity.closeScreen opens it.
 */
class PremiumNavigator {
    var openHomeRequested = false
        private set

    fun requestOpenHome() {
        openHomeRequested = true
    }
}
