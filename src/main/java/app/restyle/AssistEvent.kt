package app.restyle

import base.ToolGroup

/**
 * What the AI assistant's analysis of the photo reports, as the editor's AssistStateHandler folds it into
 * the assistant state: suggested tool groups to add ([AssistSuccess]), the analysis's own groups
 * ([AssistAnalyzed]), or a failed analysis ([AssistFailure]).
 */
sealed interface AssistEvent

class AssistSuccess(@JvmField val groups: List<ToolGroup>) : AssistEvent

class AssistAnalyzed(@JvmField val groups: List<ToolGroup>) : AssistEvent

object AssistFailure : AssistEvent
