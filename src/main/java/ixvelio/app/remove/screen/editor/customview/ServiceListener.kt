package ixvelio.app.remove.screen.editor.customview

import services.EditorService

/** Hears a service of the editor's menu that is ready to be opened. */
interface ServiceListener {
    fun onServiceAvailable(service: EditorService)
}
