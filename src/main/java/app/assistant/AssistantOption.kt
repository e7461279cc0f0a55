package app.assistant

import services.EditorService

/** One option the AI assistant offers (the app's missing class, written from its caller: CallbackDispatcher kind 27 titles it by its tool's title). */
data class AssistantOption(val type: EditorService)
