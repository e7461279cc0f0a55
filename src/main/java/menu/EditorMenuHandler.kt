package menu

import services.EditorService

/** The editor menu's listener as it takes a picked service. */
interface EditorMenuHandler {
    fun onServiceSelected(service: EditorService)
}
