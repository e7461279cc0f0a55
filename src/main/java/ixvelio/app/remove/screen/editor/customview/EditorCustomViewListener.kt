package ixvelio.app.remove.screen.editor.customview

import app.service.ServiceConfig2

/** Hears the main editor's menu: a service picked in the services list, adjustments changed. */
interface EditorCustomViewListener {
    fun onServiceClicked(service: ServiceConfig2)
}
