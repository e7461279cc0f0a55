package app.binding

import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

/** A pick in the passport editor's menus: [kind] 0 a backdrop, 1 clothes. */
class PassportEditorCallback(
    private val activity: NorviTraEditorActivity,
    private val kind: Int,
) : (ClothItem) -> Unit {
    override fun invoke(item: ClothItem) = activity.onItemPicked(kind, item)
}
