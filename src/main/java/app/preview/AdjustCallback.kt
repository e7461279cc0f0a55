package app.preview

import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem

/**
 * The adjust menus' pick callbacks merged into one class, picked by [kind] (written from its caller, IndexedLambda
 * kind 5). Kind 5: the passport preview's adjust menu (AdjustMenuEpoxyController) hands on the adjustment picked,
 * or null when the pick was cleared; the activity sets its slider to it.
 */
class AdjustCallback(private val target: Any, private val kind: Int) : (FilterItem?) -> Unit {
    override fun invoke(item: FilterItem?) {
        when (kind) {
            5 -> (target as NorviTraEditorPreviewActivity).onAdjustmentPicked(item)
            else -> throw IllegalArgumentException("AdjustCallback kind $kind")
        }
    }
}
