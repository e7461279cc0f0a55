package base

/** One tool of a ToolGroup the assistant suggests, with how sure the analysis is of it (0..1). */
class ToolItem(@JvmField val confidence: Float)
