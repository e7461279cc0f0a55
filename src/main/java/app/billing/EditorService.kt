package app.billing

/** The photo editor's service dependency that its view model is built with. */
class EditorService
