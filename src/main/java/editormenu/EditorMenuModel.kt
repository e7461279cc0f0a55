package editormenu

/** The main editor's menu session (its lazy editorSession), made by app.auth.ScreenFactory(18). */
class EditorMenuModel
