package app.editor

import ixvelio.app.remove.R

/**
 * The main editor's tabs, in their order on the tab bar, each with its title and icon: the services
 * list (TOOLS) and the tool menus. ASSISTANT is last, so leaving it out (no assistant service) keeps
 * the positions of the others.
 */
enum class EditorTab(val titleRes: Int, val iconRes: Int) {
    TOOLS(R.string.editor_tab_tools, R.drawable.ic_editor_tab_tools),
    TEMPLATES(R.string.editor_tab_templates, R.drawable.ic_editor_tab_templates),
    FILTERS(R.string.editor_tab_filters, R.drawable.ic_editor_tab_filters),
    ADJUST(R.string.editor_tab_adjust, R.drawable.ic_editor_tab_adjust),
    TEXT(R.string.editor_tab_text, R.drawable.ic_editor_tab_text),
    STICKERS(R.string.editor_tab_stickers, R.drawable.ic_editor_tab_stickers),
    ASSISTANT(R.string.editor_tab_assistant, R.drawable.ic_editor_tab_assistant),
}
