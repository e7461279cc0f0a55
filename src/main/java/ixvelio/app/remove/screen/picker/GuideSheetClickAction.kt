package ixvelio.app.remove.screen.picker

import android.view.View

/** The photo selection guide's click (kind 1, its only caller's): the guide is read, the sheet closes. */
class GuideSheetClickAction(private val sheet: PhotoSelectionGuideSheet, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismissAllowingStateLoss()
    }
}
