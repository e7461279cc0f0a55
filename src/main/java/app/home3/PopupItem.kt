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
