package ixvelio.app.remove.norvitra.screen.editor.preview

import app.home.BaseActivity

/**
 * The passport editor's preview (the adjustments and the opacity slider). Written from its callers: ViewBindingFactory
 * kind 1 (activity_passport_maker_editor_preview), IndexedLambda kind 5 (its adjust menu), DispatchLambda kind 18 (its
 * view model) and SliderChangeListener (the slider); their members come in with those classes.
 */
class NorviTraEditorPreviewActivity : BaseActivity() {
    /** The adjustment picked in the adjust menu (AdjustCallback kind 5), null when none is. */
    var selectedAdjustment: ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem? = null
}
