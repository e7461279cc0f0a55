package ixvelio.app.remove.screen.editor.assistant.view

import base.ToolGroup

/** The assistant's own loading message (while it analyses the image). */
enum class AssistantEffectDefault {
    LOADING,
}

/** The message while the assistant applies a tool: the tool group and the caption the server sent. */
data class AssistantEffectRequest(val toolGroup: ToolGroup?, val caption: String?)
