package ixvelio.app.remove.screen.editor.customview

/** The template menu's listener as ClickDispatcher's retry reaches it: [owner] is the menu, whose callback is the editor's. */
class TemplateMenuListenerImpl(val owner: TemplateMenuView)
