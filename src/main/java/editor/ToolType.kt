package editor

import ixvelio.app.remove.R

/** The remove-object tools, one BottomToolsView tab each in this order: the brush tools and auto AI. */
enum class ToolType(val title: Int, val iconRes: Int, val showLabel: Boolean) {
    MANUAL(R.string.tool_manual, R.drawable.ic_tool_manual, false),
    AUTO(R.string.tool_auto_ai, R.drawable.ic_tool_auto_ai, true),
}

/** Hears which tool tab the user picked. */
fun interface ToolSelectListener {
    fun onToolSelected(tool: ToolType)
}
