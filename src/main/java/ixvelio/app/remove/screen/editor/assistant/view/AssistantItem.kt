package ixvelio.app.remove.screen.editor.assistant.view

/**
 * An entry of the editor assistant's list: the suggestion it shows. The suggestion names the
 * feature (its tool id, e.g. "ai_skin", "remove_object") that ScreenHelpers.applyingMessage words
 * the "applying" message for.
 */
data class AssistantItem(val suggestion: Suggestion) {
    data class Suggestion(val feature: Feature, val caption: String? = null)

    data class Feature(val id: String)
}
