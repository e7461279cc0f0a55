package app.home3

/**
 * One popup of home's queue (PopupUiState.popups); home shows the first and drops it when it is
 * dismissed.
 */
abstract class PopupItem

/** The premium plans, offered once after first launch when home was opened to sell premium. */
object PremiumOnboarding : PopupItem() {
    override fun toString() = "PremiumOnboarding"
}

/** The AI assistant's introduction, for users subscribed to it. */
object AssistantOnboarding : PopupItem() {
    override fun toString() = "AssistantOnboarding"
}

/** The super-erase (one-touch removal) introduction. */
object VelvaVelOnboarding : PopupItem() {
    override fun toString() = "VelvaVelOnboarding"
}

/** A tool's try-now popup: [eraserState] is the tool's preview (rv.g_2) that the try-now dialog plays. */
class AnalyticsSession(val eraserState: rv.g_2) : PopupItem()

/** A popup that shows nothing: it is dropped as soon as it comes up. */
object SplashPopup : PopupItem() {
    override fun toString() = "SplashPopup"
}

/** A popup of a kind home doesn't know: a plain try-now dialog. */
object UnknownPopup : PopupItem() {
    override fun toString() = "UnknownPopup"
}
