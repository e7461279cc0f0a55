package ixvelio.app.remove.screen.editor.assistant.view

/** Hears the editor's AI assistant menu (its tool groups come with the assistant). */
interface AssistantListener
