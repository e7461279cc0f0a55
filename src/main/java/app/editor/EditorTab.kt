package app.editor

import ixvelio.app.remove.R

/**
 * The main editor's tabs, in their order on the tab bar (the order MultiRoleHolder's tab selection
 * names them by ordinal), each with its title and icon: the assistant, the tools (the services list),
 * the portrait tools and the tool menus.
 */
enum class EditorTab(val titleRes: Int, val iconRes: Int) {
    ASSISTANT(R.string.editor_tab_assistant, R.drawable.ic_editor_tab_assistant),
    TOOLS(R.string.editor_tab_tools, R.drawable.ic_editor_tab_tools),
    PORTRAIT(R.string.editor_tab_portrait, R.drawable.ic_editor_tab_portrait),
    FILTERS(R.string.editor_tab_filters, R.drawable.ic_editor_tab_filters),
    TEMPLATES(R.string.editor_tab_templates, R.drawable.ic_editor_tab_templates),
    ADJUST(R.string.editor_tab_adjust, R.drawable.ic_editor_tab_adjust),
    STICKERS(R.string.editor_tab_stickers, R.drawable.ic_editor_tab_stickers),
    TEXT(R.string.editor_tab_text, R.drawable.ic_editor_tab_text),
}
