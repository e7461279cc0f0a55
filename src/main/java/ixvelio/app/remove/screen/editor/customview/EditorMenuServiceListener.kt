/*
 * Hands each available EditorService to the view's menuListener cast to EditorMenuHandler, and
 * does nothing when that listener is null.
 */
package ixvelio.app.remove.screen.editor.customview

import menu.EditorMenuHandler
import services.EditorService

class EditorMenuServiceListener(
    private val view: EditorMenuView,
    private val kind: Int,
) : ServiceListener {
    override fun onServiceAvailable(service: EditorService) {
        (view.menuListener as EditorMenuHandler?)?.onServiceSelected(service)
    }
}
