package base

/**
 * One tool of a ToolGroup the assistant suggests: the editor service it runs ([name], e.g.
 * "enhance_image"), with how sure the analysis is of it (0..1).
 */
class ToolItem(@JvmField val name: String, @JvmField val confidence: Float)
